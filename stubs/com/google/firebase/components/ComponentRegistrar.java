package com.google.firebase.components;

import components.Component;

import java.util.List;

/** Stand-in for the Firebase ComponentRegistrar: lists the components a library provides. */
public interface ComponentRegistrar {
  List<Component<?>> getComponents();
}
