/*
 * Presents a CharSequence through the java.text.CharacterIterator protocol over the half-open
 * range [begin, end), so APIs that expect a CharacterIterator can read any CharSequence. All
 * navigation methods share one mutable index. When that index sits at end, current and next return
 * (char) 65535, which is CharacterIterator.DONE.
 */
package app.core;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public final int begin;
    public final int end;
    public int index;
    public final CharSequence text;

    /**
     * The range is not checked here. Callers must keep 0 <= begin <= end <= text.length(), because
     * later charAt calls read these positions. The index starts at begin.
     */
    public CharSequenceIterator(CharSequence text, int begin, int end) {
        this.text = text;
        this.begin = begin;
        this.end = end;
        this.index = begin;
    }

    @Override // java.text.CharacterIterator
    public Object clone() {
        try {
            // This is a shallow Object.clone. The copy shares text but gets its own index, so the
            // two iterators move independently. The catch cannot fire, because CharacterIterator
            // extends Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override // java.text.CharacterIterator
    public char current() {
        if (this.index == this.end) {
            return (char) 65535;
        }
        return this.text.charAt(this.index);
    }

    @Override // java.text.CharacterIterator
    public char first() {
        this.index = this.begin;
        return current();
    }

    @Override // java.text.CharacterIterator
    public int getBeginIndex() {
        return this.begin;
    }

    @Override // java.text.CharacterIterator
    public int getEndIndex() {
        return this.end;
    }

    @Override // java.text.CharacterIterator
    public int getIndex() {
        return this.index;
    }

    @Override // java.text.CharacterIterator
    public char last() {
        if (this.begin == this.end) {
            this.index = this.end;
            return (char) 65535;
        }
        // The iterator lands on the last real character. For example, with begin 0 and end 5 the
        // index becomes 4.
        this.index = this.end - 1;
        return this.text.charAt(this.index);
    }

    @Override // java.text.CharacterIterator
    public char next() {
        int i = this.index + 1;
        this.index = i;
        // Clamping to end means repeated next calls past the end keep returning DONE and never
        // push the index beyond end.
        if (i >= this.end) {
            this.index = this.end;
            return (char) 65535;
        }
        return this.text.charAt(i);
    }

    @Override // java.text.CharacterIterator
    public char previous() {
        // At begin the index is left unchanged and DONE is returned.
        if (this.index <= this.begin) {
            return (char) 65535;
        }
        this.index--;
        return this.text.charAt(this.index);
    }

    @Override // java.text.CharacterIterator
    public char setIndex(int i) {
        // end itself is accepted and yields DONE. Any position outside [begin, end] is rejected.
        if (i > this.end || this.begin > i) {
            throw new IllegalArgumentException("invalid position");
        }
        this.index = i;
        return current();
    }
}
