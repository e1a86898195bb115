/*
 * Supplies GraphQL query text for annotated API methods from files bundled in the app's assets.
 * The first getQuery call walks the asset folder tree and reads every .graphql file into a map
 * keyed by bare file name. Later calls take the first GraphQuery annotation, add the extension to
 * its value, and look that name up in the map.
 */
package com.miririx.api.contributor.graphql

import android.content.Context
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.HashMap

class GraphQueryProcessor(val context: Context) {

    private val mGraphQueries: MutableMap<String, String> = HashMap<String, String>()

    /**
     * Reads the stream line by line, ending each line with a newline, and returns an empty string
     * if any read fails.
     */
    private fun getFileContents(`is`: InputStream): String {
        val sb = StringBuilder()
        try {
            val inputStreamReader = InputStreamReader(`is`)
            val bufferedReader = BufferedReader(inputStreamReader)
            var line: String?
            while (true) {
                line = bufferedReader.readLine()
                if (line == null) break
                sb.append(line).append('\n')
            }
            inputStreamReader.close()
            bufferedReader.close()
        } catch (e: IOException) {
            return ""
        }

        return sb.toString()
    }

    private fun populateGraphQueries(folderPath: String) {
        try {
            val files = context.assets.list(folderPath)
            if (files != null && files.isNotEmpty()) {
                for (filename in files) {
                    val path = "$folderPath/$filename"
                    // Any entry without the extension is treated as a folder and recursed into; a
                    // plain file lists nothing, so it adds nothing.
                    if (!filename.endsWith(EXT_GRAPHQL)) {
                        populateGraphQueries(path)
                    } else {
                        // Keys drop the folder path, so two files with the same name in different
                        // folders collide, and the one read later wins.
                        mGraphQueries[filename] = getFileContents(context.assets.open(path))
                    }
                }
            }
        } catch (e: IOException) {
            LogInstrumentation.e(TAG, "Error reading assets: $e")
        }

    }

    fun getQuery(annotations: Array<Annotation>, rootFolder: String = ROOT_FOLDER_GRAPHQL): String? {
        // If loading finds no files, the map stays empty and the scan repeats on every call.
        if (mGraphQueries.isEmpty()) {
            populateGraphQueries(rootFolder)
        }

        var query: GraphQuery? = null
        for (annotation in annotations) {
            if (annotation !is GraphQuery) continue
            query = annotation
            break
        }
        if (query != null) {
            val graphQueryFilename = String.format("%s%s", query.value, EXT_GRAPHQL)
            if (mGraphQueries.containsKey(graphQueryFilename)) {
                return mGraphQueries[graphQueryFilename]
            }
        }
        return null
    }

    companion object {
        private val TAG = GraphQueryProcessor::class.java.simpleName

        private const val ROOT_FOLDER_GRAPHQL = "graphql"
        private const val EXT_GRAPHQL = ".graphql"
    }
}
