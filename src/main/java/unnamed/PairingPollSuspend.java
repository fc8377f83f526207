/*
 * Runs one of two suspend tasks, chosen by kind. Kind 0 uses a Context to list the installed
 * launchable apps, excluding this app's own package, in sorted order. Kind 1 uses a
 * PairingRequest's token to ask a remote credential-status endpoint and turns the JSON reply into
 * a pairing state. Every failure in kind 1 is logged and returns PairingStates.NONE rather than
 * throwing. invoke always builds a fresh instance through create before running it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

public final class PairingPollSuspend extends BaseSuspendLambda implements Function2<Object, Object, Object> {
  public final byte kind;

  public final Object input;

  public PairingPollSuspend(Object input, Continuation completion, byte kind) {
    super(2, completion);
    this.kind = kind;
    this.input = input;
  }

  @Override public final Object invoke(Object scope, Object cont) {
    // kind only matters inside create and invokeSuspend.
    return ((PairingPollSuspend) create((Continuation) cont, scope)).invokeSuspend(Unit.INSTANCE);
  }

  /**
   * Any kind other than 0 is rebuilt as kind 1, so input must be a Context for kind 0 and a
   * PairingRequest otherwise.
   */
  @Override public final Continuation create(Continuation continuation, Object value) {
    switch (this.kind) {
      case 0:
        return new PairingPollSuspend((Context) this.input, continuation, (byte) 0);
      default:
        return new PairingPollSuspend((PairingRequest) this.input, continuation, (byte) 1);
    }
  }

  @Override public final Object invokeSuspend(Object result) {
    switch (this.kind) {
      case 0:
        {
          ResultKt.throwOnFailure(result);
          Context ctx = (Context) this.input;

          PackageManager pm = ctx.getPackageManager();
          String ourPackage = ctx.getPackageName();

          ArrayList leanbackApps = MathUtils.queryActivities(pm, "android.intent.category.LEANBACK_LAUNCHER");
          ArrayList launcherApps = MathUtils.queryActivities(pm, "android.intent.category.LAUNCHER");

          // TV launcher entries come first; regular launcher entries only fill in missing packages
          LinkedHashMap merged = new LinkedHashMap();

          Iterator iterator = leanbackApps.iterator();
          while (iterator.hasNext()) {
            AppEntry it = (AppEntry) iterator.next();
            String key = it.packageName;
            // put replaces an earlier TV entry with the same package, so the last one found wins.
            // The LinkedHashMap keeps the order in which packages were first inserted.
            merged.put(key, it);
          }

          iterator = launcherApps.iterator();
          while (iterator.hasNext()) {
            AppEntry it = (AppEntry) iterator.next();
            String key = it.packageName;

            if (!merged.containsKey(key)) {
              merged.put(key, it);
            }
          }

          Collection values = merged.values();
          ArrayList destination = new ArrayList();

          iterator = values.iterator();

          while (iterator.hasNext()) {
            Object element = iterator.next();

            AppEntry it = (AppEntry) element;

            // Removes this app's own package, whichever list it came from.
            if (!(it.packageName.equals(ourPackage))) {
              destination.add(element);
            }
          }

          // The final order comes from AppComparator, not from insertion order.
          return CollectionsKt.sortedWith(destination, new AppComparator((byte) 7));
        }
      default:
        {
          ResultKt.throwOnFailure(result);

          String token = ((PairingRequest) this.input).token;
          PairingState none = PairingStates.NONE;

          try {
            // The token is URL-encoded as UTF-8 before being placed in the query string. An
            // encoding error, network error or JSON parse error all fall to the catch below.
            String encodedToken = URLEncoder.encode(token, "UTF-8");
            String requestUrl = "https://sync.service.example/credential_status.php?token=" + encodedToken;
            String responseBody = Http.get(requestUrl);

            JSONObject response = new JSONObject(responseBody);
            // optString yields an empty string for a missing status, and an empty status matches
            // no case, so it falls through to the server-error log.
            String status = response.optString("status");

            if (status != null) {
              switch (status) {
                case "pending":
                  return PairingStates.PENDING;
                case "viewed":
                  {
                    JSONObject fields = response.optJSONObject("fields");
                    if (fields == null) {
                      // A missing fields object becomes an empty one, so the reads below return
                      // empty strings and the URL and Secret check then returns none.
                      fields = new JSONObject();
                    }

                    String url = fields.optString("URL");
                    String secret = fields.optString("Secret");
                    String irCodes = fields.optString("ir_codes_to_send");

                    if (irCodes.isEmpty()) {
                      // An empty ir_codes_to_send is replaced by a fixed default code string.
                      irCodes = "P6000_ON";
                    }

                    String check = fields.optString("check_current");

                    // A missing value counts as enabled
                    boolean checkBoolean = check.isEmpty() || check.equalsIgnoreCase("true");

                    // Both URL and Secret must be non-empty. check_current is true when empty or
                    // equal to true in any case, so "TRUE" gives true and "no" gives false.
                    if (!url.isEmpty() && !secret.isEmpty()) {
                      return new PairedState(url, secret, irCodes, checkBoolean);
                    }

                    Log.w("SoundbarPairing", "pollPairing: saved preset is missing a URL or Secret field");
                    return none;
                  }
                case "expired":
                  return PairingExpired.INSTANCE;
              }
            }

            // Reached for any status other than pending, viewed or expired. The error field is
            // logged, or "unknown" if it is absent.
            Log.w("SoundbarPairing", "pollPairing: server error: " + response.optString("error", "unknown"));
          } catch (Exception e) {
            Log.w("SoundbarPairing",
                "pollPairing: request to https://sync.service.example/credential_status.php failed", e);
          }
          // NONE is the shared result for unknown statuses, server errors and exceptions.
          return none;
        }
    }
  }
}
