package C0;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.AbstractInput;
import com.badlogic.gdx.InputProcessor;

import java.util.Arrays;

/**
 * Stand-in for the engine's Android Input (libGDX's Gdx.input on Android). The game view's
 * touches (as its OnTouchListener) and the Activity's keys (through onKey) go straight to the
 * input processor on the main thread: touchDown, touchDragged and touchUp with the view's pixel
 * coordinates, the pointer id and button 0; keyDown, keyTyped and keyUp with the Android key code,
 * which equals libGDX's. onKey answers whether the key is caught, so that an uncaught key still
 * goes on to the Activity. There are no sensors.
 */
public class AndroidInput extends AbstractInput implements View.OnTouchListener {
  private static final int MAX_POINTERS = 20;
  private final int[] touchX = new int[MAX_POINTERS];
  private final int[] touchY = new int[MAX_POINTERS];
  private final int[] deltaX = new int[MAX_POINTERS];
  private final int[] deltaY = new int[MAX_POINTERS];
  private final boolean[] touched = new boolean[MAX_POINTERS];
  private boolean justTouched;
  private long currentEventTime;
  private InputProcessor processor;

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    currentEventTime = event.getEventTime() * 1000000L;
    int index = event.getActionIndex();
    int pointer = id(event, index);
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_POINTER_DOWN:
        touch(event, index, true);
        justTouched = true;
        if (processor != null) {
          processor.touchDown(touchX[pointer], touchY[pointer], pointer, 0);
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_POINTER_UP:
        touch(event, index, false);
        if (processor != null) {
          processor.touchUp(touchX[pointer], touchY[pointer], pointer, 0);
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        for (int i = 0; i < event.getPointerCount(); i++) {
          touch(event, i, false);
          pointer = id(event, i);
          if (processor != null) {
            processor.touchCancelled(touchX[pointer], touchY[pointer], pointer, 0);
          }
        }
        break;
      case MotionEvent.ACTION_MOVE:
        for (int i = 0; i < event.getPointerCount(); i++) {
          touch(event, i, true);
          pointer = id(event, i);
          if (processor != null) {
            processor.touchDragged(touchX[pointer], touchY[pointer], pointer);
          }
        }
        break;
    }
    return true;
  }

  private static int id(MotionEvent event, int index) {
    return Math.min(event.getPointerId(index), MAX_POINTERS - 1);
  }

  private void touch(MotionEvent event, int index, boolean down) {
    int id = id(event, index);
    int x = (int) event.getX(index);
    int y = (int) event.getY(index);
    deltaX[id] = touched[id] ? x - touchX[id] : 0;
    deltaY[id] = touched[id] ? y - touchY[id] : 0;
    touchX[id] = x;
    touchY[id] = y;
    touched[id] = down;
  }

  /**
   * Hands a key event to the processor; true when the key is caught, so the event ends here.
   */
  public boolean onKey(KeyEvent event) {
    currentEventTime = event.getEventTime() * 1000000L;
    int code = event.getKeyCode();
    boolean known = code >= 0 && code < pressedKeys.length;
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      if (known && !pressedKeys[code]) {
        pressedKeyCount++;
        pressedKeys[code] = true;
        keyJustPressed = true;
        justPressedKeys[code] = true;
      }
      if (processor != null) {
        processor.keyDown(code);
        char character = (char) event.getUnicodeChar();
        if (character != 0) {
          processor.keyTyped(character);
        }
      }
    } else if (event.getAction() == KeyEvent.ACTION_UP) {
      if (known && pressedKeys[code]) {
        pressedKeyCount--;
        pressedKeys[code] = false;
      }
      if (processor != null) {
        processor.keyUp(code);
      }
    }
    return isCatchKey(code);
  }

  /** Ends a frame: what was just touched or pressed is no longer new. */
  void frameEnded() {
    justTouched = false;
    if (keyJustPressed) {
      keyJustPressed = false;
      Arrays.fill(justPressedKeys, false);
    }
  }

  @Override
  public void setInputProcessor(InputProcessor processor) {
    this.processor = processor;
  }

  @Override
  public InputProcessor getInputProcessor() {
    return processor;
  }

  @Override
  public int getMaxPointers() {
    return MAX_POINTERS;
  }

  @Override
  public int getX() {
    return touchX[0];
  }

  @Override
  public int getX(int pointer) {
    return touchX[pointer];
  }

  @Override
  public int getDeltaX() {
    return deltaX[0];
  }

  @Override
  public int getDeltaX(int pointer) {
    return deltaX[pointer];
  }

  @Override
  public int getY() {
    return touchY[0];
  }

  @Override
  public int getY(int pointer) {
    return touchY[pointer];
  }

  @Override
  public int getDeltaY() {
    return deltaY[0];
  }

  @Override
  public int getDeltaY(int pointer) {
    return deltaY[pointer];
  }

  @Override
  public boolean isTouched() {
    for (boolean down : touched) {
      if (down) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean justTouched() {
    return justTouched;
  }

  @Override
  public boolean isTouched(int pointer) {
    return touched[pointer];
  }

  @Override
  public float getPressure() {
    return getPressure(0);
  }

  @Override
  public float getPressure(int pointer) {
    return touched[pointer] ? 1 : 0;
  }

  @Override
  public boolean isButtonPressed(int button) {
    return button == Buttons.LEFT && isTouched();
  }

  @Override
  public boolean isButtonJustPressed(int button) {
    return button == Buttons.LEFT && justTouched;
  }

  @Override
  public long getCurrentEventTime() {
    return currentEventTime;
  }

  @Override
  public boolean isPeripheralAvailable(Peripheral peripheral) {
    return peripheral == Peripheral.MultitouchScreen;
  }

  @Override
  public Orientation getNativeOrientation() {
    return Orientation.Landscape;
  }

  @Override
  public int getRotation() {
    return 0;
  }

  @Override
  public float getAccelerometerX() {
    return 0;
  }

  @Override
  public float getAccelerometerY() {
    return 0;
  }

  @Override
  public float getAccelerometerZ() {
    return 0;
  }

  @Override
  public float getGyroscopeX() {
    return 0;
  }

  @Override
  public float getGyroscopeY() {
    return 0;
  }

  @Override
  public float getGyroscopeZ() {
    return 0;
  }

  @Override
  public float getAzimuth() {
    return 0;
  }

  @Override
  public float getPitch() {
    return 0;
  }

  @Override
  public float getRoll() {
    return 0;
  }

  @Override
  public void getRotationMatrix(float[] matrix) {
  }

  @Override
  public void getTextInput(TextInputListener listener, String title, String text, String hint) {
  }

  @Override
  public void getTextInput(TextInputListener listener, String title, String text, String hint,
      OnscreenKeyboardType type) {
  }

  @Override
  public void setOnscreenKeyboardVisible(boolean visible) {
  }

  @Override
  public void setOnscreenKeyboardVisible(boolean visible, OnscreenKeyboardType type) {
  }

  @Override
  public void vibrate(int milliseconds) {
  }

  @Override
  public void vibrate(int milliseconds, boolean fallback) {
  }

  @Override
  public void vibrate(int milliseconds, int amplitude, boolean fallback) {
  }

  @Override
  public void vibrate(VibrationType vibrationType) {
  }

  @Override
  public void setCursorCatched(boolean catched) {
  }

  @Override
  public boolean isCursorCatched() {
    return false;
  }

  @Override
  public void setCursorPosition(int x, int y) {
  }
}
