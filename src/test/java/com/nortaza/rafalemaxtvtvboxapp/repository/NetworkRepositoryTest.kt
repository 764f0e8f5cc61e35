package com.nortaza.rafalemaxtvtvboxapp.repository

import com.nortaza.rafalemaxtvtvboxapp.Stub
import com.nortaza.rafalemaxtvtvboxapp.startStub
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import kotlin.jvm.internal.Ref

/** The error path of the repo.fetch* and request* functions; their answers are covered by the screens' tests. */
@RunWith(RobolectricTestRunner::class)
class NetworkRepositoryTest {
    private lateinit var stub: Stub
    private lateinit var repo: ImportDataRepository

    @Before
    fun setUp() {
        stub = startStub()
        repo = ImportDataRepository(CustomNetworkRepositoryClass(RuntimeEnvironment.getApplication()))
    }

    /** The HTTP status the call fails with; the ref it was given keeps its earlier value. */
    private fun failure(call: suspend (Ref.ObjectRef<Any?>) -> Unit): Int {
        val ref = Ref.ObjectRef<Any?>().apply { element = "before" }
        val code = try { runBlocking { call(ref) }; 200 } catch (e: HttpException) { e.code() }
        assertEquals("before", ref.element)
        return code
    }

    @Test
    fun aRefusedCallFailsAndLeavesTheResultAsItWas() {
        assertEquals(401, failure { fetchVodStreams(it, repo, stub.username, "wrong") })
        assertEquals(401, failure { fetchVodStreamsOneStreamAPI(it, repo, "wrong-token") })
        AppConst.TMDB_API_KEY = "wrong"
        assertEquals(401, failure { requestTMDBMovieTitleImage(it, repo, "603") })
    }
}
