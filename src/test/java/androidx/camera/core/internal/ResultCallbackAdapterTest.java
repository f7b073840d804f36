package androidx.camera.core.internal;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import analytics.DeferredAnalyticsProxy;
import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;
import com.chartboost.sdk.impl.m0_2;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import media.MediaInfo;
import media.PlaybackController;
import media.PlayerImpl;
import payload.TaskPayload;
import taskutil.TaskExecutors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultCallbackAdapterTest {
    @Test
    public void playerTellsListeners() {
        PlayerImpl player = new PlayerImpl();
        List<Object> heard = new ArrayList<>();
        player.listeners.add(new PlaybackController.EventListener() {
            public void onStatusChanged(int status) {
                heard.add(status);
            }
            public void onMetadataChanged(MediaInfo metadata) {
                heard.add(metadata);
            }
        });
        MediaInfo info = new MediaInfo(new MediaInfo.Builder());
        player.setMetadata(info);
        player.setStatus(3);
        assertEquals(List.of(info, 3), heard);
    }

    @Test
    public void deferredBreadcrumbSource() {
        DeferredAnalyticsProxy proxy = new DeferredAnalyticsProxy();
        BreadcrumbSource deferred = proxy.getDeferredBreadcrumbSource();
        BreadcrumbHandler early = crumb -> { };
        BreadcrumbHandler late = crumb -> { };
        deferred.registerHandler(early);
        List<BreadcrumbHandler> real = new ArrayList<>();
        proxy.setBreadcrumbSource(real::add);
        deferred.registerHandler(late);
        assertEquals(List.of(early, late), real);
    }

    @Test
    public void taskCallbacks() {
        TaskCompletionSource<String> slow = new TaskCompletionSource<>();
        Task<String> race = TaskExecutors.race(Tasks.forCanceled(), slow.getTask());
        idleMainLooper();
        assertFalse(race.isComplete());
        slow.setResult("x");
        idleMainLooper();
        assertEquals("x", race.getResult());
        Task<String> failed = TaskExecutors.race(Tasks.forException(new IOException()), new TaskCompletionSource<String>().getTask());
        idleMainLooper();
        assertTrue(failed.getException() instanceof IOException);

        Task<Void> delivered = TaskPayload.whenDelivered(Tasks.forResult(new TaskPayload()));
        m0_2 holder = new m0_2();
        holder.load(Tasks.forResult(new AppSetIdInfo("id-1", AppSetIdInfo.SCOPE_DEVELOPER)));
        idleMainLooper();
        assertTrue(delivered.isSuccessful());
        assertEquals("id-1", holder.id);
        assertEquals(AppSetIdInfo.SCOPE_DEVELOPER, holder.scope);
    }
}
