package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.files.FileHandle;

/**
 * Stand-in for the engine's Android Files (libGDX's Gdx.files on Android; Interfaces makes it
 * one): the game's files are internal ones, the app's assets.
 */
public class AndroidFiles {
  private final AssetManager assets;

  AndroidFiles(AssetManager assets) {
    this.assets = assets;
  }

  public FileHandle internal(String path) {
    return getFileHandle(path, FileType.Internal);
  }

  public FileHandle getFileHandle(String path, FileType type) {
    return new AndroidFileHandle(assets, path, type);
  }
}
