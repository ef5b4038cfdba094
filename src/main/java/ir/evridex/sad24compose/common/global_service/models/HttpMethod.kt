/*
 * HTTP verbs for DynamicRequest; Gson matches them by constant name.
 */
package ir.evridex.sad24compose.common.global_service.models

enum class HttpMethod { GET, POST, PUT, DELETE }
