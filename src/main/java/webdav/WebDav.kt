/*
 * Groups one WebDav server's connection settings; Config compares and copies by all three fields.
 */
package webdav

object WebDav {
    /**
     * One WebDav server's address and login.
     */
    data class Config(val host: String, val username: String, val password: String)
}
