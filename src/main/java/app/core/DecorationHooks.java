/*
 * Base set of layout decoration hooks in which every method returns its input unchanged. A
 * subclass overrides only the stages it cares about, and any hook it leaves alone passes the value
 * through. The list hooks receive and return the item list or list state. The decorate hooks
 * receive one element (text run, URL params, style, call start or end, zoom state, frame info, or
 * nothing for the default case) and return the serializer to use for it.
 */
package app.core;

import java.util.List;

public abstract class DecorationHooks {
    /**
     * The list state is returned as given, so the layout context and measure scope are unused in
     * this base version.
     */
    public ListState transformListState(LayoutContext layoutContext, MeasureScope measureScope, ListState listState) {
        return listState;
    }

    public List transformItems(LayoutContext layoutContext, MeasureScope measureScope, List list) {
        return list;
    }

    /**
     * Each decorate hook returns the incoming serializer, so nothing changes unless a subclass
     * substitutes or wraps it.
     */
    public JsonSerializer decorateTextRun(LayoutContext layoutContext, TextRun textRun, MeasureScope measureScope, JsonSerializer jsonSerializer) {
        return jsonSerializer;
    }

    public JsonSerializer decorateUrlParams(LayoutContext layoutContext, UrlParams urlParams, MeasureScope measureScope, JsonSerializer jsonSerializer) {
        return jsonSerializer;
    }

    public JsonSerializer decorateComposeStyle(LayoutContext layoutContext, ComposeStyle composeStyle, MeasureScope measureScope, JsonSerializer jsonSerializer) {
        return jsonSerializer;
    }

    public JsonSerializer decorateCallStart(LayoutContext layoutContext, Call call, MeasureScope measureScope, JsonSerializer jsonSerializer) {
        return jsonSerializer;
    }

    public JsonSerializer decorateCallEnd(LayoutContext layoutContext, Call call, MeasureScope measureScope, JsonSerializer jsonSerializer) {
        return jsonSerializer;
    }

    public JsonSerializer decorateZoomState(LayoutContext layoutContext, ZoomState zoomState, MeasureScope measureScope, JsonSerializer jsonSerializer) {
        return jsonSerializer;
    }

    public JsonSerializer decorateFrameInfo(LayoutContext layoutContext, FrameInfo frameInfo, MeasureScope measureScope, JsonSerializer jsonSerializer) {
        return jsonSerializer;
    }

    /**
     * Fallback hook for items with no element-specific hook; it also passes the serializer
     * through.
     */
    public JsonSerializer decorateDefault(LayoutContext layoutContext, MeasureScope measureScope, JsonSerializer jsonSerializer) {
        return jsonSerializer;
    }

    /**
     * Second pass over the item list, separate from transformItems; the base version returns the
     * list unchanged.
     */
    public List transformItemsAfter(LayoutContext layoutContext, MeasureScope measureScope, List list) {
        return list;
    }
}
