package core;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Input;

import graphics.GlContext;

/**
 * Stand-in for the engine's globals under another name (libGDX's Gdx): the GL, the input and the
 * files that C0.b_2 sets when it makes the game's view.
 */
public class Platform {
  public static GlContext gl;
  public static Input input;
  public static Files files;
}
