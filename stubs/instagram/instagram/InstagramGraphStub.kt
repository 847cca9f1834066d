// Stand-in for the Instagram Graph API, which can't be reached here: an HTTP server on 127.0.0.1 that answers
// GET .../recent_media from a posts file (a JSON array of posts) as {"data":[...]} with just the fields asked
// for, and serves the pictures that its posts name from the posts file's folder. Sign-in is not rebuilt.
package instagram

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class InstagramGraphStub(port: Int, private val posts: File = File("stubs/instagram/posts.json")) : AutoCloseable {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** The base URL of the hashtag's node, for the setting hashtag.api.url. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/hashtag/"

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val picture = File(posts.parentFile, path.substringAfter("/media/"))
        when {
            path.endsWith("/recent_media") -> {
                val fields = exchange.requestURI.query.orEmpty().split("&")
                    .firstOrNull { it.startsWith("fields=") }?.substringAfter("=")?.split(",").orEmpty()
                val data = JsonArray()
                posts.reader().use { JsonParser.parseReader(it) }.asJsonArray.forEach { post ->
                    val item = JsonObject()
                    fields.filter { post.asJsonObject.has(it) }.forEach { item.add(it, post.asJsonObject[it]) }
                    // The posts file names pictures; the API gives whole URLs
                    if (item.has("media_url")) item.addProperty("media_url", "${url}media/${item["media_url"].asString}")
                    data.add(item)
                }
                send(exchange, "application/json", JsonObject().apply { add("data", data) }.toString().toByteArray())
            }
            path.contains("/media/") && picture.isFile -> send(exchange, "image/png", picture.readBytes())
            else -> exchange.sendResponseHeaders(404, -1)
        }
    }

    private fun send(exchange: HttpExchange, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    override fun close() = server.stop(0)
}
