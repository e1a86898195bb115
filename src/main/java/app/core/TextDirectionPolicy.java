package app.core;

import java.util.Locale;

/**
 * Abstraction over retrieving a text's base direction.
 */
public final class TextDirectionPolicy {
  private TextDirectionPolicy() {
  }

  /**
   * Uses the fixed fallback both when there is no algorithm and when the algorithm reports 2;
   * fallback true means RTL.
   */
  public static class ConstantDirectionPolicy extends AbstractDirectionPolicy {
    public final boolean fallback;

    public ConstantDirectionPolicy(DirectionAlgorithm mode, boolean fallback) {
      super(mode);
      this.fallback = fallback;
    }

    @Override
    public boolean defaultDirection() {
      return fallback;
    }
  }

  public static class LocaleDirectionPolicy extends AbstractDirectionPolicy {
    public static final LocaleDirectionPolicy INSTANCE = new LocaleDirectionPolicy();

    public LocaleDirectionPolicy() {
      // A null algorithm makes isRtl skip the text and always answer from the locale.
      super(null);
    }

    @Override
    public boolean defaultDirection() {
      // True, meaning RTL, only when the default locale's layout direction is 1.
      return LocaleDirections.getLayoutDirection(Locale.getDefault()) == 1;
    }
  }

  public abstract static class AbstractDirectionPolicy implements DirectionHeuristic {
    public final DirectionAlgorithm algorithm;

    public AbstractDirectionPolicy(DirectionAlgorithm algorithm) {
      this.algorithm = algorithm;
    }

    /** Default result if no decision can be reached with the given algorithm. */
    public abstract boolean defaultDirection();

    @Override
    public boolean isRtl(CharSequence chars, int start, int count) {
      // Written as length - count < start so start + count cannot overflow. Example: length 10,
      // start 8, count 3 gives 7 < 8 and throws; count 0 with start 10 is accepted.
      if (chars == null || start < 0 || count < 0 || (chars.length() - count < start)) {
        throw new IllegalArgumentException();
      }

      // Arguments are validated before this shortcut, so even LTR and RTL reject bad ranges.
      if (algorithm == null) {
        return defaultDirection();
      }

      return checkAlgorithm(chars, start, count);
    }

    public final boolean checkAlgorithm(CharSequence chars, int start, int count) {
      int result = algorithm.checkRtl(chars, start, count);
      // Maps the algorithm's codes to isRtl's answer: 0 is RTL, 1 is LTR, anything else falls
      // back.
      switch (result) {
        case 0:
          return true;
        case 1:
          return false;
        default:
          // might have found no characters relevant to RTL
          return defaultDirection();
      }
    }
  }

  /**
   * Convert a directionality type to a strong state.
   *
   * @param dir from {@link Character#getDirectionality}
   * @return 0 for right-to-left, 1 for left-to-right, 2 for anything else
   */
  public static int toStrongDirection(int dir) {
    // Only plain L, R and AL characters count; embeddings, overrides and neutrals give 2.
    switch (dir) {
      case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
        return 1;
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
        return 0;
      default:
        return 2;
    }
  }

  /**
   * Like {@link #toStrongDirection}, but embedding and override marks count as well.
   */
  public static int toDirectionality(int dir) {
    switch (dir) {
      case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
        return 1;
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
        return 0;
      case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
      case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
        return 1;
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
        return 0;
      default:
        return 2;
    }
  }

  /**
   * The first strong directional character determines the paragraph direction.  If there is no
   * strong directional character, the paragraph direction is LTR.
   */
  public static final DirectionHeuristic FIRST_STRONG_LTR = new ConstantDirectionPolicy(
      FirstStrongAlgorithm.INSTANCE, false);

  /**
   * With a null algorithm the answer is always the fallback, after isRtl has validated the range.
   */
  public static final DirectionHeuristic LTR = new ConstantDirectionPolicy(null, false);

  /**
   * The first strong directional character determines the paragraph direction.  If there is no
   * strong directional character, the paragraph direction is RTL.
   */
  public static final DirectionHeuristic FIRST_STRONG_RTL = new ConstantDirectionPolicy(
      FirstStrongAlgorithm.INSTANCE, true);

  public static final DirectionHeuristic RTL = new ConstantDirectionPolicy(null, true);

  /**
   * If any strong right-to-left character is present, the paragraph direction is RTL; otherwise
   * it is LTR.
   */
  public static final DirectionHeuristic LAST_STRONG_LTR = new ConstantDirectionPolicy(
      LastStrongAlgorithm.INSTANCE, false);

  /**
   * This policy will consult the Locale and always return LTR or RTL directly from the Locale; it
   * will not inspect the text at all.
   */
  public static final DirectionHeuristic LOCALE = LocaleDirectionPolicy.INSTANCE;

  /**
   * Determines the direction of a run of text.
   */
  public interface DirectionAlgorithm {
    /**
     * @return 0 if right-to-left, 1 if left-to-right, 2 if undetermined
     */
    int checkRtl(CharSequence chars, int start, int count);
  }

  /**
   * Uses the <a href="http://unicode.org/reports/tr9/#The_Paragraph_Level">Unicode Bidi Algorithm's
   * (UBA) P2 and P3 rules</a> to determine the direction of a section of text by using the first
   * strong directional character.
   */
  public static class FirstStrongAlgorithm implements DirectionAlgorithm {
    public static final FirstStrongAlgorithm INSTANCE = new FirstStrongAlgorithm();

    private FirstStrongAlgorithm() {
    }

    @Override
    public int checkRtl(CharSequence chars, int start, int count) {
      // start + count is in range only when reached through isRtl, which checked it.
      final int end = start + count;
      int result = 2;
      // Stops at the first character whose result is not 2; an empty range returns 2. Each char is
      // read separately, not as code points.
      while (start < end && result == 2) {
        result = TextDirectionPolicy.toDirectionality(Character.getDirectionality(chars.charAt(start)));
        ++start;
      }
      return result;
    }
  }

  /**
   * Looks for any strong character of one direction: with {@code matchLtr} set it stops at the
   * first right-to-left character, otherwise at the first left-to-right one. If only strong
   * characters of the other direction are found, that other direction is returned.
   */
  public static class LastStrongAlgorithm implements DirectionAlgorithm {
    /**
     * The only instance, with matchLtr true: returns 0 at the first RTL character, 1 if only LTR
     * ones appear, 2 if neither. Example: Latin letters followed by one Hebrew letter give 0.
     */
    public static final LastStrongAlgorithm INSTANCE = new LastStrongAlgorithm(true);

    public final boolean matchLtr;

    private LastStrongAlgorithm(boolean matchLtr) {
      this.matchLtr = matchLtr;
    }

    @Override
    public int checkRtl(CharSequence chars, int start, int count) {
      final int end = start + count;
      boolean lookForSpecificDirection = false;
      for (int i = start; i < end; i++) {
        int dir = toStrongDirection(Character.getDirectionality(chars.charAt(i)));
        switch (dir) {
          case 0:
            if (matchLtr) {
              return 0;
            }
            lookForSpecificDirection = true;
            break;
          case 1:
            if (!matchLtr) {
              return 1;
            }
            lookForSpecificDirection = true;
            break;
          default:
            break;
        }
      }
      // Reached only when no character of the looked-for direction appeared; a strong character of
      // the other direction then decides.
      if (lookForSpecificDirection) {
        return matchLtr ? 1 : 0;
      }
      return 2;
    }
  }
}
