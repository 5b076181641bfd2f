package C0;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the engine's Android file handle: an internal file is an asset of the Activity's
 * AssetManager (src/main/assets); the other types are the plain libGDX handle. Paths found from a
 * handle (child, parent, sibling, list) keep its type and assets.
 */
public class AndroidFileHandle extends FileHandle {
  private final AssetManager assets;

  AndroidFileHandle(AssetManager assets, String fileName, FileType type) {
    super(fileName.replace('\\', '/'), type);
    this.assets = assets;
  }

  AndroidFileHandle(AssetManager assets, File file, FileType type) {
    super(file, type);
    this.assets = assets;
  }

  private boolean internal() {
    return type == FileType.Internal;
  }

  @Override
  public InputStream read() {
    if (!internal()) {
      return super.read();
    }
    try {
      return assets.open(path());
    } catch (IOException e) {
      throw new GdxRuntimeException("Error reading file: " + file + " (" + type + ")", e);
    }
  }

  @Override
  public FileHandle child(String name) {
    if (file.getPath().isEmpty()) {
      return new AndroidFileHandle(assets, new File(name), type);
    }
    return new AndroidFileHandle(assets, new File(file, name), type);
  }

  @Override
  public FileHandle sibling(String name) {
    if (file.getPath().isEmpty()) {
      throw new GdxRuntimeException("Cannot get the sibling of the root.");
    }
    return parent().child(name);
  }

  @Override
  public FileHandle parent() {
    File parent = file.getParentFile();
    if (parent == null) {
      parent = new File(type == FileType.Absolute ? "/" : "");
    }
    return new AndroidFileHandle(assets, parent, type);
  }

  @Override
  public FileHandle[] list() {
    if (!internal()) {
      return super.list();
    }
    String[] names = names();
    FileHandle[] handles = new FileHandle[names.length];
    for (int i = 0; i < names.length; i++) {
      handles[i] = child(names[i]);
    }
    return handles;
  }

  private String[] names() {
    try {
      return assets.list(path());
    } catch (IOException e) {
      throw new GdxRuntimeException("Error listing children: " + file + " (" + type + ")", e);
    }
  }

  @Override
  public boolean isDirectory() {
    if (!internal()) {
      return super.isDirectory();
    }
    return !isFile() && names().length > 0;
  }

  private boolean isFile() {
    try {
      assets.open(path()).close();
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  @Override
  public boolean exists() {
    if (!internal()) {
      return super.exists();
    }
    return isFile() || names().length > 0;
  }

  @Override
  public long length() {
    if (!internal()) {
      return super.length();
    }
    // The asset's stream tells its size; an AssetFileDescriptor would not do for compressed
    // assets.
    try (InputStream in = read()) {
      return in.available();
    } catch (IOException e) {
      return 0;
    }
  }
}
