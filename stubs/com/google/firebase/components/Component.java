package com.google.firebase.components;

/**
 * Stand-in for the Firebase Component: a named (or unnamed) factory of one instance type.
 * withFactory makes the same component with another factory.
 */
public final class Component<T> {
  private final String name;
  private final ComponentFactory<T> factory;

  /** A component; name may be null. */
  public Component(String name, ComponentFactory<T> factory) {
    this.name = name;
    this.factory = factory;
  }

  /** The component's name, or null. */
  public String getName() {
    return name;
  }

  public ComponentFactory<T> getFactory() {
    return factory;
  }

  /** This component, under the same name, made by another factory. */
  public <U> Component<U> withFactory(ComponentFactory<U> factory) {
    return new Component<>(name, factory);
  }
}
