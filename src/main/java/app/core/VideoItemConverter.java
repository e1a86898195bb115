/*
 * Fills in a Video's references from a response's included-media map. The same-model, related,
 * visually-similar and category id lists, plus the single contributor id, are each looked up in
 * that map. Each hit is converted through the converter registered for its type, falling back to
 * the raw included item, and the results are written onto the Video. Nested videos re-enter this
 * converter through the registry. A per-thread identity set of videos in progress lets reference
 * cycles end the recursion.
 */
package app.core;

import com.miririx.api.studio.models.Category;
import com.miririx.api.studio.models.Contributor;
import com.miririx.api.studio.models.IncludedMediaGsonModel;
import com.miririx.api.studio.models.IncludedMediaItem;
import com.miririx.api.studio.models.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class VideoItemConverter extends MediaItemConverter {
    /**
     * Each thread has its own set, so parallel conversions do not see each other's work. Identity
     * comparison means two distinct Video objects that compare equal are still tracked separately.
     */
    private static final ThreadLocal<Set<Video>> CONVERTING = new ThreadLocal<Set<Video>>() {
        @Override
        protected Set<Video> initialValue() {
            return Collections.newSetFromMap(new IdentityHashMap<Video, Boolean>());
        }
    };

    @SuppressWarnings("unchecked")
	@Override
    public Video convert(IncludedMediaItem mediaItem, IncludedMediaGsonModel included) {
        Video item = null;
        Video video = (Video) mediaItem.getItem();
        // add returns false when this exact Video is already being converted further up this
        // thread's stack, and that Video is then returned without changes. For example, if A lists
        // B and B lists A, converting A enters B, and B's lookup of A returns A right away.
        if (video != null && !CONVERTING.get().add(video)) {
            return video;
        }
        // The finally block clears the in-progress mark even when a nested conversion throws.
        // Without it, the Video would stay marked on this thread and later conversions of it would
        // return early.
        try {
        if (video != null) {
            Iterable<String> sameModelIds = mediaItem.getSameModelIds();
            List sameModels = new ArrayList();
            Iterator it = sameModelIds.iterator();
            while (it.hasNext()) {
                Identifiable identifiable;
                // An id missing from the map, or mapped to something other than an
                // IncludedMediaItem, resolves to null and is left out of the list.
                Object found = included.getIncludedMediaItems().get((String) it.next());
                IncludedMediaItem mediaItemInner = found instanceof IncludedMediaItem ? (IncludedMediaItem) found : null;
                if (mediaItemInner != null) {
                    // Nested videos go through the registered Video converter, so their own
                    // references are resolved too; a video already being converted on this thread
                    // is returned as is, so cycles between entries end the recursion.
                    Object converter = MediaItemConverter.registry.converters().get(Video.class);
                    // If the registry has no Video entry, or has a non-converter one, the raw
                    // included item is used instead.
                    if (!(converter instanceof MediaItemConverter)) {
                        converter = null;
                    }
                    MediaItemConverter mediaItemConverter = (MediaItemConverter) converter;
                    if (mediaItemConverter != null) {
                        Identifiable item3 = mediaItemConverter.convert(mediaItemInner, included);
                        // A converter that returns null falls back to the included entry's own
                        // item, so a present entry is only dropped when that item is also null.
                        if (item3 == null) {
                            item3 = mediaItemInner.getItem();
                        }
                        identifiable = item3;
                    } else {
                        identifiable = mediaItemInner.getItem();
                    }
                } else {
                    identifiable = null;
                }
                // Only non-null results are kept, and they keep the order of the id list. For ids
                // [x, missing, y], the list is [x, y].
                if (identifiable != null) {
                    sameModels.add(identifiable);
                }
            }
            // The list is always replaced, even when empty, so earlier values on the Video are
            // overwritten.
            video.setSameModel(sameModels);
            Iterable<String> relatedModelsIds = mediaItem.getRelatedModelIds();
            List relatedModels = new ArrayList();
            Iterator it2 = relatedModelsIds.iterator();
            while (it2.hasNext()) {
                Identifiable identifiable2;
                Object found2 = included.getIncludedMediaItems().get((String) it2.next());
                IncludedMediaItem mediaItemInner2 = found2 instanceof IncludedMediaItem ? (IncludedMediaItem) found2 : null;
                if (mediaItemInner2 != null) {
                    // Related entries are resolved exactly like same-model entries, including the
                    // recursion guard for nested videos.
                    Object converter2 = MediaItemConverter.registry.converters().get(Video.class);
                    if (!(converter2 instanceof MediaItemConverter)) {
                        converter2 = null;
                    }
                    MediaItemConverter mediaItemConverter2 = (MediaItemConverter) converter2;
                    if (mediaItemConverter2 != null) {
                        Identifiable item4 = mediaItemConverter2.convert(mediaItemInner2, included);
                        if (item4 == null) {
                            item4 = mediaItemInner2.getItem();
                        }
                        identifiable2 = item4;
                    } else {
                        identifiable2 = mediaItemInner2.getItem();
                    }
                } else {
                    identifiable2 = null;
                }
                if (identifiable2 != null) {
                    relatedModels.add(identifiable2);
                }
            }
            video.setRelated(relatedModels);
            Iterable<String> visualSimilarIds = mediaItem.getVisualSimilarIds();
            List visuallySimilar = new ArrayList();
            Iterator it3 = visualSimilarIds.iterator();
            while (it3.hasNext()) {
                Identifiable identifiable3;
                Object found3 = included.getIncludedMediaItems().get((String) it3.next());
                IncludedMediaItem mediaItemInner3 = found3 instanceof IncludedMediaItem ? (IncludedMediaItem) found3 : null;
                if (mediaItemInner3 != null) {
                    // Visually similar entries follow the same lookup, converter and fallback
                    // steps.
                    Object converter3 = MediaItemConverter.registry.converters().get(Video.class);
                    if (!(converter3 instanceof MediaItemConverter)) {
                        converter3 = null;
                    }
                    MediaItemConverter mediaItemConverter3 = (MediaItemConverter) converter3;
                    if (mediaItemConverter3 != null) {
                        Identifiable item5 = mediaItemConverter3.convert(mediaItemInner3, included);
                        if (item5 == null) {
                            item5 = mediaItemInner3.getItem();
                        }
                        identifiable3 = item5;
                    } else {
                        identifiable3 = mediaItemInner3.getItem();
                    }
                } else {
                    identifiable3 = null;
                }
                if (identifiable3 != null) {
                    visuallySimilar.add(identifiable3);
                }
            }
            video.setVisuallySimilar(visuallySimilar);
            Iterable<String> categoriesIds = mediaItem.getCategoriesIds();
            List categories = new ArrayList();
            Iterator it4 = categoriesIds.iterator();
            while (it4.hasNext()) {
                Identifiable identifiable4;
                Object found4 = included.getIncludedMediaItems().get((String) it4.next());
                IncludedMediaItem includedMediaItem4 = found4 instanceof IncludedMediaItem ? (IncludedMediaItem) found4 : null;
                if (includedMediaItem4 != null) {
                    // Category entries go through the Category converter rather than the Video
                    // one, with the same raw-item fallback.
                    Object converter4 = MediaItemConverter.registry.converters().get(Category.class);
                    if (!(converter4 instanceof MediaItemConverter)) {
                        converter4 = null;
                    }
                    MediaItemConverter mediaItemConverter4 = (MediaItemConverter) converter4;
                    if (mediaItemConverter4 != null) {
                        Identifiable item6 = mediaItemConverter4.convert(includedMediaItem4, included);
                        if (item6 == null) {
                            item6 = includedMediaItem4.getItem();
                        }
                        identifiable4 = item6;
                    } else {
                        identifiable4 = includedMediaItem4.getItem();
                    }
                } else {
                    identifiable4 = null;
                }
                if (identifiable4 != null) {
                    categories.add(identifiable4);
                }
            }
            video.setCategories(categories);
            // The contributor is a single id. If it is not found in the map, obj stays null and
            // the Video's contributor is set to null.
            Object found5 = included.getIncludedMediaItems().get(mediaItem.getContributorId());
            IncludedMediaItem contributor1 = found5 instanceof IncludedMediaItem ? (IncludedMediaItem) found5 : null;
            Identifiable obj = null;
            if (contributor1 != null) {
                Object converter5 = MediaItemConverter.registry.converters().get(Contributor.class);
                if (!(converter5 instanceof MediaItemConverter)) {
                    converter5 = null;
                }
                MediaItemConverter mediaItemConverter5 = (MediaItemConverter) converter5;
                if (mediaItemConverter5 != null) {
                    Identifiable item7 = mediaItemConverter5.convert(contributor1, included);
                    if (item7 == null) {
                        item7 = contributor1.getItem();
                    }
                    obj = item7;
                } else {
                    obj = contributor1.getItem();
                }
            }
            // The resolved object must be a Contributor, or a ClassCastException propagates. The
            // finally block still clears the in-progress mark in that case.
            video.setContributor((Contributor) obj);
            item = video;
        }
        } finally {
            CONVERTING.get().remove(video);
        }
        // This is null only when the media item carried no Video. Otherwise it is the same Video
        // instance, now updated in place.
        return item;
    }
}
