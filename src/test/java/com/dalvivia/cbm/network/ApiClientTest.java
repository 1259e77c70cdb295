/*
 * Checks that ApiClient sends the signed-in user's id and session key from SpUtils with its
 * requests. The same getUserInfo call fails before they are stored and returns that user's data
 * once they are. Each test starts from reloaded backend data and a client built afresh.
 */
package com.dalvivia.cbm.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.dalvivia.cbm.model.UserResult;
import com.dalvivia.common.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void pointAtTheBackend() throws Exception {
        // shared() starts the server on first use and sets the cbm.api.base_url property on every
        // call, and reset() reloads the seed data. The client is reset only after that, so it is
        // built anew against this state.
        BackendServer.shared().reset();
        ApiClient.reset();
    }

    @After
    public void dropClient() {
        // Resetting again after the test keeps this client, and anything it holds, out of later
        // tests.
        ApiClient.reset();
    }

    /** The signed-in user's id and session travel as cookies; without them the backend knows nobody. */
    @Test
    public void signedInUserIsKnownByTheBackend() {
        UserResult anonymous = ApiClient.getInstance().getApiService().getUserInfo().toBlocking().first();
        assertFalse(anonymous.isSuccess());

        // BackendServer matches a session key against its users and refuses the request if none
        // matches. Both values must therefore belong to the same seeded user, here 10001.
        SpUtils.putString("key_userid", "10001");
        SpUtils.putString("key_sessionKey", "sk-10001");
        UserResult mine = ApiClient.getInstance().getApiService().getUserInfo().toBlocking().first();
        assertTrue(mine.isSuccess());
        assertEquals(10001L, mine.getData().getUserid());
        assertEquals("小明", mine.getData().getNickname());
    }
}
