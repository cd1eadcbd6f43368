/*
 * Application subclass that publishes itself as a static appContext and, whenever an activity
 * starts, makes a call through PsGallonHorizontal_2 if the last successful one was five or more
 * minutes ago. onCreate sets appContext, then registers the lifecycle callbacks, and only
 * onActivityStarted acts.
 */
package com.bribeza.base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.bribeza.base.AtopLegibleTranslates.ListsBiggerIntersects_2
import com.bribeza.base.network.BaseRequest
import com.bribeza.base.network.PsGallonHorizontal_2
import com.bribeza.base.network.SeedEquallyReversing.LastPanningGateways_2

open class BaseApplication : Application() {

    /**
     * 上一次打点时间
     */
    private var mLstReportHiTime = 0L

    companion object UsersBatteryCheckpoint {
        /**
         * Java callers see this getter under the name SdItalianRemoving; reading it before
         * onCreate runs throws because the property is lateinit.
         */
        @get:JvmName("SdItalianRemoving")
        lateinit var appContext: Application
            private set
    }

    // 处理包活逻辑
    private fun checkReport() {
        // 1000 * 60 * 5 is 300000 ms, five minutes; since mLstReportHiTime starts at 0, the first
        // activity start always passes this check.
        if (System.currentTimeMillis() - mLstReportHiTime >= 1000 * 60 * 5) {
            PsGallonHorizontal_2.AloneWeightDictionaries().LoseWriterSmallest(LastPanningGateways_2.MmAmpereUnexpected, BaseRequest(),
                    Any::class.java) { response: ListsBiggerIntersects_2 ->
                if (response.AloneWeightDictionaries()) {
                    // The timestamp moves only when the response check returns true, so a failed
                    // response lets the next activity start try again.
                    mLstReportHiTime = System.currentTimeMillis()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStarted(activity: Activity) {
                // Fires for every activity start, including returns from the background.
                checkReport()
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            }

            override fun onActivityResumed(activity: Activity) {
            }
        })

    }
}
