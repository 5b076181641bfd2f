package core;

import com.badlogic.gdx.InputProcessor;

/** Stand-in for the engine's InputProcessor under another name: the real libGDX one. */
public interface InputHandler extends InputProcessor {
}
