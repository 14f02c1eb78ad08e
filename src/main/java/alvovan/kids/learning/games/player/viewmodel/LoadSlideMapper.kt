/*
 * Builds the RxJava Function that prepares the view model for one slide of the loaded Game. In
 * order, it stores the album store and clears the slide's saved progress. It then picks the
 * interactor for the slide's engine type, with callbacks that route completion, sound effects,
 * progress and scores back into the view model. Next it posts the navigation buttons' visibility
 * and reports the slide presented. Only then does it start loadGameUseCase for that single slide
 * index, and the Observable that call returns becomes the function's result.
 */
package alvovan.kids.learning.games.player.viewmodel

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.feature.player.entity.Game
import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.enums.EngineType
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.File

import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.interactor.EmptySlideInteractor
import alvovan.kids.learning.games.player.interactor.PuzzleInteractor
import alvovan.kids.learning.games.player.interactor.QuestionInteractor
import alvovan.kids.learning.games.player.interactor.ReadingInteractor
import alvovan.kids.learning.games.player.interactor.SlideInteractor
import alvovan.kids.learning.games.player.interactor.SoundboardInteractor
import alvovan.kids.learning.games.player.interactor.TalkOrTypeInteractor
import alvovan.kids.learning.games.player.interactor.VideoInteractor
import alvovan.kids.learning.games.player.loader.usecase.LoadGameUseCase
import alvovan.kids.learning.games.player.loader.usecase.LoadSlideOptions

/**
 * Makes the interactor of the slide at slideIndex the view model's, wired to it, then loads that
 * slide's files; the load's progress is what the slide waits for.
 */
internal fun loadSlideMapper(vm: PlayerVmImpl, slideIndex: Int, albumId: Long) = Function<Game, ObservableSource<Int>> { game ->
    val slide = game.structure.slides[slideIndex]
    val albumPk = game.albumStore.album.pk
    // The album's files live in its own folder of the repository.
    val gameRootPath = AlvoVanApplication.getNewRepositoryPath() + File.separator + albumPk + File.separator
    // shareSocial and followOnSocial act on this store, so they follow the game of the slide
    // mapped last.
    vm.albumStore = game.albumStore
    // A slide played again is scored afresh.
    vm.clearSlideProgressUseCase.execute(slide.pk).subscribe(LoadSlideIndexConsumer, LoadSlideIndexErrorConsumer)
    vm.interactor = createInteractor(EngineType.fromString(slide.engineType), albumPk, slide, slideIndex, gameRootPath,
        { vm.completeSlide(it) },
        { vm.playSoundEffect(it) },
        { vm.slideProgressUpdatedEvent.postValue(it) },
        { score ->
            JsonReportFactory.slideScored(score)
            // Each score goes two ways: a copy goes into JsonReportFactory's in-memory list for
            // the play's report, and the score is written through updateSlideProgressUseCase.
            vm.updateSlideProgressUseCase.execute(score).subscribe(LoadSlideDoneConsumer, LoadSlideDoneErrorConsumer)
        })
    vm.navButtonsVisibility.postValue(vm.getNavButtonsVisibility(slideIndex))
    vm.reportSlidePresented(game, slideIndex)
    vm.loadGameUseCase.execute(LoadGameUseCase.Params(albumId, LoadSlideOptions.SelectedSlides(listOf(slideIndex))))
}

/**
 * Kotlin requires this when, used as the function's value, to cover every EngineType. A new engine
 * type therefore fails to compile until it gets a branch here. All branches pass the same
 * arguments in the same order.
 */
private fun createInteractor(
    engine: EngineType,
    albumPk: Long,
    slide: Slide,
    slideIndex: Int,
    gameRootPath: String,
    onComplete: (Boolean) -> Unit,
    soundsCallback: (SoundEffectType) -> Unit,
    onUpdateProgress: (Byte) -> Unit,
    onUpdateScore: (SlideScore) -> Unit
): SlideInteractor = when (engine) {
    EngineType.Questions -> QuestionInteractor(albumPk, slide, slideIndex, gameRootPath, onComplete, soundsCallback, onUpdateProgress, onUpdateScore)
    // SaySomething slides are played by ReadingInteractor.
    EngineType.SaySomething -> ReadingInteractor(albumPk, slide, slideIndex, gameRootPath, onComplete, soundsCallback, onUpdateProgress, onUpdateScore)
    EngineType.Puzzle -> PuzzleInteractor(albumPk, slide, slideIndex, gameRootPath, onComplete, soundsCallback, onUpdateProgress, onUpdateScore)
    EngineType.Soundboard -> SoundboardInteractor(albumPk, slide, slideIndex, gameRootPath, onComplete, soundsCallback, onUpdateProgress, onUpdateScore)
    EngineType.Video -> VideoInteractor(albumPk, slide, slideIndex, gameRootPath, onComplete, soundsCallback, onUpdateProgress, onUpdateScore)
    EngineType.TalkType -> TalkOrTypeInteractor(albumPk, slide, slideIndex, gameRootPath, onComplete, soundsCallback, onUpdateProgress, onUpdateScore)
    // A slide with no engine still gets an interactor, so vm.interactor is replaced for every
    // slide mapped.
    EngineType.None -> EmptySlideInteractor(albumPk, slide, slideIndex, gameRootPath, onComplete, soundsCallback, onUpdateProgress, onUpdateScore)
}
