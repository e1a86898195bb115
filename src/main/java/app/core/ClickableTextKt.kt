/*
 * Renders text with BasicText and reports each tap as a character offset. The layout from every
 * onTextLayout callback is kept in remembered state, and the tap detector maps the tap position
 * through that layout. Taps that arrive before the first layout are ignored.
 */
package app.core

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun clickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (offset: Int) -> Unit
)
{
    // Holds the latest layout result and stays null until BasicText has laid the text out at least
    // once.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keying pointerInput on onClick restarts the tap detector whenever a different callback is
    // passed.
    val modifiers = modifier.then( Modifier.pointerInput(onClick) { detectTapGestures { pos -> layoutResult.value?.let { layout -> onClick( layout.getOffsetForPosition(pos)) }
    } }
    )
    BasicText(
        text = text,
        modifier = modifiers,
        style = style,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
        maxLines = maxLines,
        overflow = overflow,
        softWrap = softWrap
    )
}
