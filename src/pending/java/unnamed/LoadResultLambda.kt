/*
 * Returns the holder's result if it is already a ReadyResult. Otherwise it prepares the loader,
 * turns a thrown failure into ErrorResult(-1, t), and then loads with false.
 */
package unnamed

class LoadResultLambda(val loader: ResultLoader) {
    suspend operator fun invoke(): Any {
        if (loader.resultHolder.currentResult() is ReadyResult) {
            return loader.resultHolder.currentResult()
        }
        try {
            loader.prepare()
        } catch (t: Throwable) {
            return ErrorResult(-1, t)
        }
        return loader.loadResult(false)
    }
}
