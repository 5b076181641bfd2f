package com.google.firebase.components;

import java.util.List;

/** Stand-in for the Firebase ComponentRegistrar: lists the components a library provides. */
public interface ComponentRegistrar {
  List<Component<?>> getComponents();
}
