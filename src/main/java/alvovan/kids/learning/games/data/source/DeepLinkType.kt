/*
 * Lists three deep link cases: none, a store pk, or a hash.
 */
package alvovan.kids.learning.games.data.source

sealed class DeepLinkType {

    object NoDeepLink : DeepLinkType()
    data class StorePkDeepLink(val storePk: Long) : DeepLinkType()
    data class HashDeepLink(val hash: String) : DeepLinkType()
}
