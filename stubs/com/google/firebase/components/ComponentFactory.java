package com.google.firebase.components;

/** Stand-in for the Firebase ComponentFactory: creates a component's instance. */
public interface ComponentFactory<T> {
  T create(ComponentContainer container);
}
