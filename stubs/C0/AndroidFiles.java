package C0;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.files.FileHandle;

/**
 * Stand-in for the engine's Android Files (libGDX's Gdx.files on Android; C0.Interfaces makes it
 * one): the game's files are internal ones, the app's assets. a(path) is internal(path) under its minified name.
 */
public class AndroidFiles {
  private final AssetManager assets;

  AndroidFiles(AssetManager assets) {
    this.assets = assets;
  }

  /** internal(path). */
  public FileHandle a(String path) {
    return internal(path);
  }

  public FileHandle internal(String path) {
    return getFileHandle(path, FileType.Internal);
  }

  public FileHandle getFileHandle(String path, FileType type) {
    return new AndroidFileHandle(assets, path, type);
  }
}
