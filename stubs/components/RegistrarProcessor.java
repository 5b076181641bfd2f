package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/**
 * Stand-in for the Firebase ComponentRegistrarProcessor: turns a registrar's components into the
 * ones that are registered.
 */
public interface RegistrarProcessor {
  List<Component<?>> wrapComponents(ComponentRegistrar registrar);
}
