package G0;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for the engine's Texture (minified as G0.l_2): a texture made from a file. */
public class l_2 extends graphics.Texture {
  public l_2(FileHandle file) {
    super(file);
  }
}
