package C0;

import android.content.Context;
import android.content.res.AssetManager;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;

/**
 * Stand-in for the engine's Android Files (libGDX's Gdx.files on Android): internal files are the
 * app's assets, local files live in the app's files folder, external ones in its external files
 * folder. a(path) is internal(path) under its minified name.
 */
public class AndroidFiles implements Files {
  private final AssetManager assets;
  private final String localPath;
  private final File externalDir;

  AndroidFiles(Context context) {
    assets = context.getAssets();
    localPath = context.getFilesDir().getAbsolutePath() + "/";
    externalDir = context.getExternalFilesDir(null);
  }

  /** internal(path). */
  public FileHandle a(String path) {
    return internal(path);
  }

  @Override
  public FileHandle getFileHandle(String path, FileType type) {
    return new AndroidFileHandle(assets, path, type);
  }

  @Override
  public FileHandle classpath(String path) {
    return getFileHandle(path, FileType.Classpath);
  }

  @Override
  public FileHandle internal(String path) {
    return getFileHandle(path, FileType.Internal);
  }

  @Override
  public FileHandle external(String path) {
    return getFileHandle(path, FileType.External);
  }

  @Override
  public FileHandle absolute(String path) {
    return getFileHandle(path, FileType.Absolute);
  }

  @Override
  public FileHandle local(String path) {
    return getFileHandle(path, FileType.Local);
  }

  @Override
  public String getExternalStoragePath() {
    return externalDir == null ? null : externalDir.getAbsolutePath() + "/";
  }

  @Override
  public boolean isExternalStorageAvailable() {
    return externalDir != null;
  }

  @Override
  public String getLocalStoragePath() {
    return localPath;
  }

  @Override
  public boolean isLocalStorageAvailable() {
    return true;
  }
}
