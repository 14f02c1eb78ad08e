/*
 * Hands a list of TtkRow entries to the library repository for storing, with subscription on the
 * IO scheduler and the Any-typed outcome delivered on the Android main thread.
 */
package alvovan.kids.learning.games.feature.ttk.list.usecase

import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StoreAlbumsUseCase(
        private val libraryRepository: LibraryRepository
) : BaseUseCase<List<TtkRow>, Any> {


    /**
     * The list goes to the repository as-is; an empty list gets no special handling here.
     */
    override fun execute(values: List<TtkRow>): Single<Any> = libraryRepository.storeAlbums(values)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    class Params(val list: List<TtkRow>)
}
