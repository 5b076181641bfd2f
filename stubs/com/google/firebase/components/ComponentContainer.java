package com.google.firebase.components;

/**
 * Stand-in for the Firebase ComponentContainer: what a factory gets its dependencies from. No
 * factory here asks it for any, so it has no members.
 */
public interface ComponentContainer {
}
