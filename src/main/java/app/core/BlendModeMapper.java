/*
 * Converts blend modes between three forms: the platform BlendMode enum, integer-coded
 * ComposeBlendMode values and the older PorterDuff.Mode. Each method compares its input against
 * known modes and returns the matching constant. Any input without a counterpart falls back to
 * source-over. The platform-to-integer and integer-to-platform methods cover the same 29 modes,
 * while the PorterDuff method supports only 18 of them.
 */
package app.core;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

public abstract class BlendModeMapper {
  /**
   * Maps a platform BlendMode to its integer code with a switch over the enum. Every one of the 29
   * listed constants has a same-named target; HARD_LIGHT and SOFT_LIGHT use getHardlight and
   * getSoftlight. A null argument throws NullPointerException from the switch itself.
   */
  public static final int fromBlendMode(BlendMode $this$toOldBlendMode) {
    switch($this$toOldBlendMode) {
      case CLEAR: {
        return ComposeBlendMode.Companion.getClear();
      }
      case SRC: {
        return ComposeBlendMode.Companion.getSrc();
      }
      case DST: {
        return ComposeBlendMode.Companion.getDst();
      }
      case SRC_OVER: {
        return ComposeBlendMode.Companion.getSrcOver();
      }
      case DST_OVER: {
        return ComposeBlendMode.Companion.getDstOver();
      }
      case SRC_IN: {
        return ComposeBlendMode.Companion.getSrcIn();
      }
      case DST_IN: {
        return ComposeBlendMode.Companion.getDstIn();
      }
      case SRC_OUT: {
        return ComposeBlendMode.Companion.getSrcOut();
      }
      case DST_OUT: {
        return ComposeBlendMode.Companion.getDstOut();
      }
      case SRC_ATOP: {
        return ComposeBlendMode.Companion.getSrcAtop();
      }
      case DST_ATOP: {
        return ComposeBlendMode.Companion.getDstAtop();
      }
      case XOR: {
        return ComposeBlendMode.Companion.getXor();
      }
      case PLUS: {
        return ComposeBlendMode.Companion.getPlus();
      }
      case MODULATE: {
        return ComposeBlendMode.Companion.getModulate();
      }
      case SCREEN: {
        return ComposeBlendMode.Companion.getScreen();
      }
      case OVERLAY: {
        return ComposeBlendMode.Companion.getOverlay();
      }
      case DARKEN: {
        return ComposeBlendMode.Companion.getDarken();
      }
      case LIGHTEN: {
        return ComposeBlendMode.Companion.getLighten();
      }
      case COLOR_DODGE: {
        return ComposeBlendMode.Companion.getColorDodge();
      }
      case COLOR_BURN: {
        return ComposeBlendMode.Companion.getColorBurn();
      }
      case HARD_LIGHT: {
        return ComposeBlendMode.Companion.getHardlight();
      }
      case SOFT_LIGHT: {
        return ComposeBlendMode.Companion.getSoftlight();
      }
      case DIFFERENCE: {
        return ComposeBlendMode.Companion.getDifference();
      }
      case EXCLUSION: {
        return ComposeBlendMode.Companion.getExclusion();
      }
      case MULTIPLY: {
        return ComposeBlendMode.Companion.getMultiply();
      }
      case HUE: {
        return ComposeBlendMode.Companion.getHue();
      }
      case SATURATION: {
        return ComposeBlendMode.Companion.getSaturation();
      }
      case COLOR: {
        return ComposeBlendMode.Companion.getColor();
      }
      case LUMINOSITY: {
        return ComposeBlendMode.Companion.getLuminosity();
      }
      // Reached only by a constant outside the listed cases. Source-over is the default
      // compositing mode for an Android Paint, so such a value draws normally instead of failing.
      default: {
        return ComposeBlendMode.Companion.getSrcOver();
      }
    }
  }

  /**
   * Maps an integer code to PorterDuff.Mode by testing it against each known value in turn and
   * returning on the first hit. Codes with no PorterDuff counterpart fall through to SRC_OVER.
   * These include Multiply, ColorDodge, ColorBurn, Hardlight, Softlight, Difference, Exclusion,
   * Hue, Saturation, Color and Luminosity.
   */
  public static final PorterDuff.Mode toPorterDuffMode(int $this$toPorterDuffMode) {
    // Every test goes through ComposeBlendMode.isEqual. If all codes are distinct, at most one
    // test can match, so the order of the checks does not affect the result.
    if(ComposeBlendMode.isEqual($this$toPorterDuffMode, ComposeBlendMode.Companion.getClear())) {
      return PorterDuff.Mode.CLEAR;
    }
    if(ComposeBlendMode.isEqual($this$toPorterDuffMode, ComposeBlendMode.Companion.getSrc())) {
      return PorterDuff.Mode.SRC;
    }
    if(ComposeBlendMode.isEqual($this$toPorterDuffMode, ComposeBlendMode.Companion.getDst())) {
      return PorterDuff.Mode.DST;
    }
    if(ComposeBlendMode.isEqual($this$toPorterDuffMode, ComposeBlendMode.Companion.getSrcOver())) {
      return PorterDuff.Mode.SRC_OVER;
    }
    if(ComposeBlendMode.isEqual($this$toPorterDuffMode, ComposeBlendMode.Companion.getDstOver())) {
      return PorterDuff.Mode.DST_OVER;
    }
    if(ComposeBlendMode.isEqual($this$toPorterDuffMode, ComposeBlendMode.Companion.getSrcIn())) {
      return PorterDuff.Mode.SRC_IN;
    }
    if(ComposeBlendMode.isEqual($this$toPorterDuffMode, ComposeBlendMode.Companion.getDstIn())) {
      return PorterDuff.Mode.DST_IN;
    }
    if(ComposeBlendMode.isEqual($this$toPorterDuffMode, ComposeBlendMode.Companion.getSrcOut())) {
      return PorterDuff.Mode.SRC_OUT;
    }
    if(ComposeBlendMode.isEqual($this$toPorterDuffMode, ComposeBlendMode.Companion.getDstOut())) {
      return PorterDuff.Mode.DST_OUT;
    }
    if(ComposeBlendMode.isEqual($this$toPorterDuffMode, ComposeBlendMode.Companion.getSrcAtop())) {
      return PorterDuff.Mode.SRC_ATOP;
    }
    if(ComposeBlendMode.isEqual($this$toPorterDuffMode, ComposeBlendMode.Companion.getDstAtop())) {
      return PorterDuff.Mode.DST_ATOP;
    }
    if(ComposeBlendMode.isEqual($this$toPorterDuffMode, ComposeBlendMode.Companion.getXor())) {
      return PorterDuff.Mode.XOR;
    }
    if(ComposeBlendMode.isEqual($this$toPorterDuffMode, ComposeBlendMode.Companion.getPlus())) {
      // PorterDuff has no mode named Plus; ADD is the same additive, saturating composite.
      return PorterDuff.Mode.ADD;
    }
    if(ComposeBlendMode.isEqual($this$toPorterDuffMode, ComposeBlendMode.Companion.getScreen())) {
      return PorterDuff.Mode.SCREEN;
    }
    if(ComposeBlendMode.isEqual($this$toPorterDuffMode, ComposeBlendMode.Companion.getOverlay())) {
      return PorterDuff.Mode.OVERLAY;
    }
    if(ComposeBlendMode.isEqual($this$toPorterDuffMode, ComposeBlendMode.Companion.getDarken())) {
      return PorterDuff.Mode.DARKEN;
    }
    if(ComposeBlendMode.isEqual($this$toPorterDuffMode, ComposeBlendMode.Companion.getLighten())) {
      return PorterDuff.Mode.LIGHTEN;
    }
    // The names cross here. The integer Modulate code becomes PorterDuff MULTIPLY, which
    // multiplies both color and alpha. The integer Multiply code matches nothing above, so it
    // yields SRC_OVER.
    return ComposeBlendMode.isEqual($this$toPorterDuffMode, ComposeBlendMode.Companion.getModulate()) ? PorterDuff.Mode.MULTIPLY : PorterDuff.Mode.SRC_OVER;
  }

  /**
   * Reverses fromBlendMode by testing the integer against the same 29 modes in sequence and
   * returning the platform constant for the first match. As long as the codes are distinct, any
   * value produced by fromBlendMode maps back to the mode it came from.
   */
  public static final BlendMode toBlendMode(int $this$toNewBlendMode) {
    ComposeBlendMode.Companion companion = ComposeBlendMode.Companion;
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getClear())) {
      return BlendMode.CLEAR;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getSrc())) {
      return BlendMode.SRC;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getDst())) {
      return BlendMode.DST;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getSrcOver())) {
      return BlendMode.SRC_OVER;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getDstOver())) {
      return BlendMode.DST_OVER;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getSrcIn())) {
      return BlendMode.SRC_IN;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getDstIn())) {
      return BlendMode.DST_IN;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getSrcOut())) {
      return BlendMode.SRC_OUT;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getDstOut())) {
      return BlendMode.DST_OUT;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getSrcAtop())) {
      return BlendMode.SRC_ATOP;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getDstAtop())) {
      return BlendMode.DST_ATOP;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getXor())) {
      return BlendMode.XOR;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getPlus())) {
      return BlendMode.PLUS;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getModulate())) {
      return BlendMode.MODULATE;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getScreen())) {
      return BlendMode.SCREEN;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getOverlay())) {
      return BlendMode.OVERLAY;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getDarken())) {
      return BlendMode.DARKEN;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getLighten())) {
      return BlendMode.LIGHTEN;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getColorDodge())) {
      return BlendMode.COLOR_DODGE;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getColorBurn())) {
      return BlendMode.COLOR_BURN;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getHardlight())) {
      return BlendMode.HARD_LIGHT;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getSoftlight())) {
      return BlendMode.SOFT_LIGHT;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getDifference())) {
      return BlendMode.DIFFERENCE;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getExclusion())) {
      return BlendMode.EXCLUSION;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getMultiply())) {
      return BlendMode.MULTIPLY;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getHue())) {
      return BlendMode.HUE;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getSaturation())) {
      return BlendMode.SATURATION;
    }
    if(ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getColor())) {
      return BlendMode.COLOR;
    }
    // An integer matching none of the 29 codes, such as an arbitrary out-of-range number, comes
    // back as SRC_OVER rather than raising an error.
    return ComposeBlendMode.isEqual($this$toNewBlendMode, companion.getLuminosity()) ? BlendMode.LUMINOSITY : BlendMode.SRC_OVER;
  }
}
