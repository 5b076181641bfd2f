package com.badlogic.gdx.backends.android;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.IntSet;

/**
 * Stand-in for the engine's Android Input (libGDX's Gdx.input on Android; Interfaces makes it
 * one). The game view's touches (as its OnTouchListener) and the Activity's keys (through onKey) go
 * straight to the input processor on the main thread: touchDown, touchDragged and touchUp with the
 * view's pixel coordinates, the pointer id and button 0; keyDown and keyUp with the Android key
 * code, which equals libGDX's. onKey answers whether the key is caught, so that an uncaught key
 * still goes on to the Activity. There are no sensors.
 */
public class AndroidInput implements View.OnTouchListener {
  private final IntSet caughtKeys = new IntSet();
  private InputProcessor processor;

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    if (processor == null) {
      return true;
    }
    int index = event.getActionIndex();
    int x = (int) event.getX(index);
    int y = (int) event.getY(index);
    int pointer = event.getPointerId(index);
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_POINTER_DOWN:
        processor.touchDown(x, y, pointer, 0);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_POINTER_UP:
        processor.touchUp(x, y, pointer, 0);
        break;
      case MotionEvent.ACTION_MOVE:
        processor.touchDragged(x, y, pointer);
        break;
    }
    return true;
  }

  /** Hands a key event to the processor; true when the key is caught, so the event ends here. */
  boolean onKey(KeyEvent event) {
    int code = event.getKeyCode();
    if (processor != null && event.getAction() == KeyEvent.ACTION_DOWN) {
      processor.keyDown(code);
    } else if (processor != null && event.getAction() == KeyEvent.ACTION_UP) {
      processor.keyUp(code);
    }
    return caughtKeys.contains(code);
  }

  public void setInputProcessor(InputProcessor processor) {
    this.processor = processor;
  }

  public InputProcessor getInputProcessor() {
    return processor;
  }

  public void setCatchKey(int keycode, boolean catchKey) {
    if (catchKey) {
      caughtKeys.add(keycode);
    } else {
      caughtKeys.remove(keycode);
    }
  }

  public boolean isCatchKey(int keycode) {
    return caughtKeys.contains(keycode);
  }
}
