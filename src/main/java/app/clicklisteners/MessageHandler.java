/*
 * A Handler whose kind, fixed by the constructor used, picks one of three message routes. Kind 0
 * restarts CropScreen on message 3. Kind 1 runs calls on codecAdapter.a on the given looper's
 * thread, sends RuntimeExceptions to Xs.h with codecAdapter.d, and returns message objects to the
 * static deque cG.g. Kind 2 forwards dialog button clicks or dismisses a dialog. owner is set only
 * by the kind 0 and kind 1 constructors, so kind 2 needs owner assigned to a WeakReference of a
 * dialog before a button message arrives.
 */
package app.clicklisteners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galnobex.mansportsbikephotoeditor.CropScreen;
import com.google.android.gms.internal.ads.Xs;
import com.google.android.gms.internal.ads.bG;
import com.google.android.gms.internal.ads.cG;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

public final class MessageHandler extends Handler {
    /**
     * Cast to CropScreen for kind 0, cG for kind 1, and WeakReference for kind 2.
     */
    public Object owner;
    public final int kind;

    /**
     * The no-arg Handler constructor binds to the current thread's Looper.
     */
    public MessageHandler() {
        this.kind = 2;
    }

    public MessageHandler(CropScreen cropScreen, CropScreen otherScreen) {
        this.kind = 0;
        this.owner = cropScreen;
        new WeakReference(otherScreen);
    }

    public MessageHandler(cG codecAdapter, Looper looper) {
        // Messages for kind 1 are handled on this looper's thread.
        super(looper);
        this.kind = 1;
        this.owner = codecAdapter;
    }

    @Override
    public final void handleMessage(Message message) {
        bG pending;
        switch (kind) {
            case 0:
                super.handleMessage(message);
                // what 3 starts a new CropScreen from the application context, then finishes this
                // one.
                if (message.what == 3) {
                    Bitmap bitmap = (Bitmap) message.obj;
                    CropScreen cropScreen = (CropScreen) owner;
                    Context applicationContext = cropScreen.getApplicationContext();
                    cropScreen.startActivity(new Intent(applicationContext, CropScreen.class));
                    cropScreen.finish();
                }
                break;
            case 1:
                cG codecAdapter = (cG) owner;
                int what = message.what;
                // what 1 queues a normal input buffer and what 2 a secure one, both with fields
                // read from the message object. what 3 calls codecAdapter.e.c() and what 4 applies
                // a Bundle through setParameters. Any other value is reported to Xs.h as an
                // IllegalStateException whose message is the number.
                if (what == 1) {
                    bG params = (bG) message.obj;
                    int index = params.a;
                    int size = params.b;
                    long timeUs = params.d;
                    int flags = params.e;
                    try {
                        codecAdapter.a.queueInputBuffer(index, 0, size, timeUs, flags);
                    } catch (RuntimeException e) {
                        Xs.h(codecAdapter.d, e);
                    }
                    pending = params;
                } else if (what == 2) {
                    bG secureParams = (bG) message.obj;
                    int secureIndex = secureParams.a;
                    MediaCodec.CryptoInfo cryptoInfo = secureParams.c;
                    long secureTimeUs = secureParams.d;
                    int secureFlags = secureParams.e;
                    try {
                        // Locking on the static cG.h makes secure queue calls mutually exclusive
                        // with any other code holding that lock.
                        synchronized (cG.h) {
                            codecAdapter.a.queueSecureInputBuffer(secureIndex, 0, cryptoInfo, secureTimeUs, secureFlags);
                        }
                    } catch (RuntimeException e) {
                        Xs.h(codecAdapter.d, e);
                    }
                    pending = secureParams;
                } else if (what == 3) {
                    codecAdapter.e.c();
                    pending = null;
                } else if (what != 4) {
                    Xs.h(codecAdapter.d, new IllegalStateException(String.valueOf(message.what)));
                    pending = null;
                } else {
                    Bundle bundle = (Bundle) message.obj;
                    try {
                        codecAdapter.a.setParameters(bundle);
                    } catch (RuntimeException e) {
                        Xs.h(codecAdapter.d, e);
                    }
                    pending = null;
                }
                // Return the used parameter object to the shared pool
                if (pending != null) {
                    ArrayDeque arrayDeque = cG.g;
                    // The deque is static and shared, so additions are made under its own lock.
                    synchronized (arrayDeque) {
                        arrayDeque.add(pending);
                        break;
                    }
                }
                break;
            default:
                int action = message.what;
                // The three dialog buttons forward the click to the listener in obj, passing the
                // dialog held by owner. 1 dismisses the dialog in obj, and other values do nothing.
                if (action != DialogInterface.BUTTON_NEUTRAL && action != DialogInterface.BUTTON_NEGATIVE && action != DialogInterface.BUTTON_POSITIVE) {
                    if (action == 1) {
                        ((DialogInterface) message.obj).dismiss();
                        break;
                    }
                } else {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) owner).get(), message.what);
                    break;
                }
                break;
        }
    }
}
