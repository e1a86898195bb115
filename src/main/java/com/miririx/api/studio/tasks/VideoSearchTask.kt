/*
 * Searches videos by GET from three positional arguments: a VideoSearch, a page and a page size.
 * execute stores them and buildPath passes them to ApiPaths.videoSearchPath. createConverter
 * builds a gt6 over Video, and VideoSearchMeta is the meta class. page and pageSize start at 0,
 * while videoSearch is lateinit and must be set before buildPath.
 */
package com.miririx.api.studio.tasks

import app.ApiPaths
import app.ApiTask
import app.HttpMethod
import app.OpenClass
import app.Video
import app.VideoSearch
import app.VideoSearchMeta
import com.miririx.api.common.models.JsonApiResponse
import o.gt6
import o.tu4
import o.y46

@OpenClass
open class VideoSearchTask(tag: String) : ApiTask<Any, JsonApiResponse<*>>(
    tag,
    true,
    Video::class.java,
    VideoSearchMeta::class.java
) {
    private var page: Int = 0

    private var pageSize: Int = 0

    private lateinit var videoSearch: VideoSearch

    // Positional params: search, page, page size
    override fun execute(vararg params: Any) {
        // Fewer than three arguments throw ArrayIndexOutOfBoundsException and a wrong type throws
        // ClassCastException; lines that already ran keep their values. For example,
        // execute(search, 2, 50) builds the path from page 2 and page size 50.
        setVideoSearch(params[0] as VideoSearch)
        setPage(params[1] as Int)
        setPageSize(params[2] as Int)
    }

    override fun httpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun buildPath(): String {
        return ApiPaths.videoSearchPath(getVideoSearch(), getPage(), getPageSize())
    }

    override fun createConverter(objectMapper: tu4): y46 {
        return gt6(
            objectMapper,
            Video::class.java
        )
    }

    open fun setPageSize(_arg: Int) {
        this.pageSize = _arg
    }

    open fun getPageSize(): Int {
        return pageSize
    }

    public open fun getVideoSearch(): VideoSearch {
        return videoSearch
    }

    public open fun setVideoSearch(_arg: VideoSearch) {
        this.videoSearch = _arg
    }

    open fun getPage(): Int {
        return page
    }

    open fun setPage(_arg: Int) {
        this.page = _arg
    }
}
