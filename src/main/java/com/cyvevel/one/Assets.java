/*
 * Loads each texture region, font and sound the game uses into public static fields, so loadAll
 * must run once before any of them is read. Regions are cut by pixel rectangles from two atlases,
 * one for the title screens and one for play. The atlases and the font textures get linear
 * filtering when useLinearFilter is set. Card faces go into a rank-by-suit table built from four
 * rows of thirteen frames.
 */
package com.cyvevel.one;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
  /**
   * Read only while loading, so changing it after loadAll leaves the existing textures as they
   * are.
   */
  static boolean useLinearFilter = true;

  public static Sound cardDropSound;
  public static TextureRegion tableSprite;
  public static Sprite backdrop;
  public static TextureRegion background;
  public static Sound chimeSound;
  public static BitmapFont font22;
  public static BitmapFont font20;
  public static BitmapFont font32;
  public static BitmapFont font46;
  public static TextureRegion playButton;
  public static TextureRegion buttonSprite;
  public static TextureRegion cardBack;
  /**
   * Indexed [frame][suit]; loadGameTextures sets the suit order.
   */
  public static TextureRegion cardSprites[][];
  private static TextureRegion whitePixel;
  public static TextureRegion[] chipSprites;
  public static SpriteCache spriteCache;
  public static TextureRegion blankPixel;
  public static TextureRegion titleHeading;
  public static TextureRegion titleArrow;
  public static TextureRegion titleSubheading;
  public static TextureRegion titleBanner;
  public static TextureRegion titleBackground;
  public static TextureRegion titleLogo;
  public static TextureRegion titleStart;
  public static TextureRegion titleOptions;
  public static TextureRegion titleExit;
  public static TextureRegion titleScore;

  public static TextureRegion titleShare;
  public static TextureRegion titleRate;
  public static TextureRegion titleMore;

  /**
   * Cuts thirteen 72x96 frames from one row, stepping 73 pixels so a one-pixel gap separates
   * neighbours. With x = 2, the third frame (r = 2) starts at 2 + 146 = 148.
   */
  private static TextureRegion[] createFrames(Texture texture, int x, int y) {
    TextureRegion retr[] = new TextureRegion[13];
    for (int r = 0; r < 13; r++)
      retr[r] = new TextureRegion(texture, x + r * 73, y, 72, 96);
    return retr;
  }

  static void loadAll() {
    // None of the four steps reads a field set by another, so their order does not matter; callers
    // need all four done.
    loadTitleTextures();
    loadGameTextures();
    loadFonts();
    loadSounds();
  }

  private static void loadFonts() {
    spriteCache = new SpriteCache();
    font32 = new BitmapFont(Gdx.files.internal("data/fonts/droid_32_b.fnt"), false);
    font32.setColor(Color.WHITE);
    font22 = new BitmapFont(Gdx.files.internal("data/fonts/droid_22_b.fnt"), false);
    font22.setColor(Color.WHITE);
    font20 = new BitmapFont(Gdx.files.internal("data/fonts/droid_20_b.fnt"), false);
    font20.setColor(Color.WHITE);
    font46 = new BitmapFont(Gdx.files.internal("data/fonts/droid_46_b.fnt"), false);
    font46.setColor(Color.WHITE);

    // Each font has its own page texture, so the filter is set on all four separately.
    if (useLinearFilter) {
      TextureFilter filter = TextureFilter.Linear;
      font20.getRegion().getTexture().setFilter(filter, filter);
      font22.getRegion().getTexture().setFilter(filter, filter);
      font32.getRegion().getTexture().setFilter(filter, filter);
      font46.getRegion().getTexture().setFilter(filter, filter);
    }
  }

  private static void loadGameTextures() {
    Texture gtextures = loadTexture("data/gameTex.png");

    if (useLinearFilter) {
      gtextures.setFilter(TextureFilter.Linear, TextureFilter.Linear);
    }

    // Atlas rows by y: diamonds at 2, spades at 100, hearts at 198 and clubs at 296. Each row is
    // 96 high, plus a 2-pixel gap.
    TextureRegion hearts[] = createFrames(gtextures, 2, 198);
    TextureRegion spades[] = createFrames(gtextures, 2, 100);
    TextureRegion clubs[] = createFrames(gtextures, 2, 296);
    TextureRegion diamonds[] = createFrames(gtextures, 2, 2);
    // The second index is the suit: 0 spades, 1 hearts, 2 diamonds, 3 clubs. The first index 0..12
    // is the frame within its row; row 13 holds the two extra 72x96 regions set below, at suits 0
    // and 1.
    cardSprites = new TextureRegion[14][4];
    for (int a = 0; a < 13; a++) {
      cardSprites[a][0] = spades[a];
    }
    for (int a = 0; a < 13; a++) {
      cardSprites[a][1] = hearts[a];
    }
    for (int a = 0; a < 13; a++) {
      cardSprites[a][2] = diamonds[a];
    }
    for (int a = 0; a < 13; a++) {
      cardSprites[a][3] = clubs[a];
    }

    cardSprites[13][0] = new TextureRegion(gtextures, 106, 876, 72, 96);
    cardSprites[13][1] = new TextureRegion(gtextures, 180, 876, 72, 96);
    cardBack = new TextureRegion(gtextures, 254, 876, 72, 96);
    background = new TextureRegion(gtextures, 2, 394, 800, 480);

    chipSprites = new TextureRegion[2];
    chipSprites[0] = new TextureRegion(gtextures, 952, 2, 32, 32);
    chipSprites[1] = new TextureRegion(gtextures, 986, 2, 32, 32);
    playButton = new TextureRegion(gtextures, 328, 938, 102, 60);
    buttonSprite = new TextureRegion(gtextures, 2, 876, 102, 99);

    tableSprite = new TextureRegion(gtextures, 804, 394, 177, 178);
    // A single pixel used as a solid fill; stretching it to 800x480 gives a full-screen sprite of
    // that pixel's colour.
    whitePixel = new TextureRegion(gtextures, 953, 37, 1, 1);
    backdrop = new Sprite(whitePixel);
    backdrop.setBounds(0.0F, 0.0F, 800.0F, 480.0F);
  }

  private static void loadSounds() {
    cardDropSound = Gdx.audio.newSound(Gdx.files.internal("data/audio/card_drop.wav"));
    chimeSound = Gdx.audio.newSound(Gdx.files.internal("data/audio/chime.wav"));
  }

  public static Texture loadTexture(String file) {
    // Each call creates a new Texture; nothing is cached.
    return new Texture(Gdx.files.internal(file));
  }

  private static void loadTitleTextures() {
    Texture menuBackground = loadTexture("data/titleTex.png");
    if (useLinearFilter) {
      menuBackground.setFilter(TextureFilter.Linear, TextureFilter.Linear);
    }

    // The title atlas uses one-pixel gutters: the background covers rows 1..480 and the logo
    // starts at y 482, just past it.
    titleBackground = new TextureRegion(menuBackground, 1, 1, 800, 480);

    titleLogo = new TextureRegion(menuBackground, 1, 482, 589, 422);

    titleStart = new TextureRegion(menuBackground, 905, 66, 102, 57);

    titleArrow = new TextureRegion(menuBackground, 609, 970, 56, 40);
    titleOptions = new TextureRegion(menuBackground, 334, 905, 102, 70);
    titleBanner = new TextureRegion(menuBackground, 1, 905, 253, 92);

    titleHeading = new TextureRegion(menuBackground, 437, 905, 243, 64);
    titleSubheading = new TextureRegion(menuBackground, 681, 482, 243, 64);
    titleExit = new TextureRegion(menuBackground, 905, 1, 102, 64);
    titleScore = new TextureRegion(menuBackground, 802, 1, 102, 64);

    titleShare = new TextureRegion(menuBackground, 334, 976, 102, 44);
    titleRate = new TextureRegion(menuBackground, 437, 970, 85, 44);
    titleMore = new TextureRegion(menuBackground, 523, 970, 85, 44);

    blankPixel = new TextureRegion(menuBackground, 2, 999, 1, 1);
  }

  /**
   * Plays the sound once at volume 1.0, and only while Settings.soundOn is true; with sound off
   * the call does nothing.
   */
  public static void applyVolume(Sound sound) {
    if (Settings.soundOn)
      sound.play(1.0F);
  }
}
