/*
 * Rewraps each component from a registrar so that creating a named component is traced under its
 * name, while unnamed components pass through unchanged. The returned list keeps the original
 * order.
 */
package app.firebase.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public class TraceComponentRegistrar implements ComponentRegistrarProcessor {
  @Override
  public List<Component<?>> wrapComponents(ComponentRegistrar original) {
    List<Component<?>> wrapped = new ArrayList<>();
    for (Component<?> component : original.getComponents()) {
      String name = component.getName();
      // A component whose name is null is added as it is, with its own factory.
      if (name != null) {
        // Named components get a factory that traces each creation under that name.
        final Component<?> source = component;
        component =
          component.withFactory(
              (container) -> {
                // The finally block pops even when the factory throws, so each push has one pop
                // and the stack stays balanced for nested creations.
                try {
                  TraceStack.push(name);
                  return source.getFactory().create(container);
                } finally {
                  TraceStack.pop();
                }
              });
      }

      wrapped.add(component);
    }
    return wrapped;
  }
}
