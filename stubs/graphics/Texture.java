package graphics;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for the engine's Texture under another name: the real libGDX Texture of a file. */
public class Texture extends com.badlogic.gdx.graphics.Texture {
  public Texture(FileHandle file) {
    super(file);
  }
}
