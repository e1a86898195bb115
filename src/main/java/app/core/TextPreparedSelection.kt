/*
 * Wraps a text value, an optional layout proxy, an offset map and a selection state, and hands the
 * annotated text, selection and layout on to the base class. It builds edit operations that depend
 * on whether the selection is collapsed, and it moves the cursor by whole lines. Line moves go
 * through cursorOffsetByLine, which converts between original and transformed offsets with p()
 * both before and after the layout lookup.
 */
package app.core

class TextPreparedSelection(
    val textValue: TextValue,
    offsetMap: OffsetMap = OffsetMap.defaultMapping(),
    val layoutResult: TextLayoutProxy?,
    state: SelectionState = SelectionState()
) : BaseTextPreparedSelection<TextPreparedSelection>(
    textValue.annotatedText(),
    textValue.selection(),
    layoutResult?.layout(),
    offsetMap,
    state
) {

    /**
     * If TextRanges.isCollapsed(u()) is true, commandFor runs on this, and its result comes back
     * as a one-element list, or null when it returns null. Otherwise commandFor is never called,
     * and the result is always an insert operation followed by a select operation whose two ends
     * are both TextRanges.min(u()).
     */
    fun selectionItems(commandFor: TextPreparedSelection.() -> EditOperation?): List<EditOperation>? =
        if (TextRanges.isCollapsed(u())) {
            commandFor.invoke(this)?.let { listOf(it) }
        } else {
            listOf(
                InsertTextOperation("", 0),
                SelectRangeOperation(
                    TextRanges.min(u()),
                    TextRanges.min(u())
                )
            )
        }

    fun copyValue() = textValue.copy(e(), u())

    /**
     * Takes the cursor rectangle at the selection's max end, keeps its left x and moves its top by
     * i times the bounds height, then asks the layout for the offset there. For example, top 40,
     * height 20 and i = 1 give y 60.
     */
    fun cursorOffsetByLine(layoutProxy: TextLayoutProxy, i: Int): Int {
        // If either coordinates call returns null, the bounds fall back to Bounds.zero().
        val bounds = layoutProxy.textCoordinates()
            ?.let { layoutProxy.containerCoordinates()?.boundingBoxOf(it) }
            ?: Bounds.zero()
        val b = p().originalToTransformed(TextRanges.max(textValue.selection()))
        val h = layoutProxy.layout().cursorRect(b)
        val i1 = h.left()
        val f = h.top() + Dimensions.height(bounds.size()) * i
        return p().transformedToOriginal(layoutProxy.layout().offsetForPosition(OffsetFactory.of(i1, f)))
    }

    /**
     * Does nothing unless w() has a positive length and layoutResult is non-null, and returns this
     * so calls can be chained.
     */
    fun moveCursorDown(): TextPreparedSelection {
        if (w().length > 0) {
            layoutResult?.let { T(cursorOffsetByLine(it, 1)) }
        }
        return this
    }

    /**
     * Mirrors moveCursorDown with a step of -1 line.
     */
    fun moveCursorUp(): TextPreparedSelection {
        if (w().length > 0) {
            layoutResult?.let { T(cursorOffsetByLine(it, -1)) }
        }
        return this
    }
}
