package app.utils

/**
 * The "GmsDynamite" thread that holds the dynamite loader's context class loader. It only waits;
 * it is a daemon so that it never keeps the process alive.
 */
class LoaderThread(group: ThreadGroup) : Thread(group, "GmsDynamite") {
    init {
        isDaemon = true
    }

    override fun run() {
        synchronized(this) {
            while (true) {
                (this as Object).wait()
            }
        }
    }
}
