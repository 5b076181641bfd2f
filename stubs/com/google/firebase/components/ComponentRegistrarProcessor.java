package com.google.firebase.components;

import java.util.List;

/**
 * Stand-in for the Firebase ComponentRegistrarProcessor: turns a registrar's components into the
 * ones that are registered.
 */
public interface ComponentRegistrarProcessor {
  List<Component<?>> wrapComponents(ComponentRegistrar registrar);
}
