package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the engine's Android file handle: an internal file is an asset of the Activity's
 * AssetManager (src/main/assets). Handles found from it (child, parent) keep its assets.
 */
public class AndroidFileHandle extends FileHandle {
  private final AssetManager assets;

  AndroidFileHandle(AssetManager assets, String fileName, FileType type) {
    super(fileName, type);
    this.assets = assets;
  }

  @Override
  public InputStream read() {
    try {
      return assets.open(path());
    } catch (IOException e) {
      throw new GdxRuntimeException("Error reading file: " + file + " (" + type + ")", e);
    }
  }

  @Override
  public FileHandle child(String name) {
    return new AndroidFileHandle(assets, new File(file, name).getPath(), type);
  }

  @Override
  public FileHandle parent() {
    File parent = file.getParentFile();
    return new AndroidFileHandle(assets, parent == null ? "" : parent.getPath(), type);
  }
}
