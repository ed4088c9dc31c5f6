/*
 * Keeps the signed-in account and its options in a private SharedPreferences file, shared
 * process-wide as a lazily created singleton. The entry "defaultGoogleSignInAccount" holds an
 * account id. That id keys JSON entries "googleSignInAccount:id" and "googleSignInOptions:id".
 * Reads parse that JSON, and clearing removes the id along with both keyed entries.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.zzac;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class zzn {
   /**
    * A static lock guards creation of the singleton b; the instance lock c serializes every
    * preference read and write.
    */
   private static final Lock a = new ReentrantLock();
   private static zzn b;
   private final Lock c = new ReentrantLock();
   private final SharedPreferences d;

   private zzn(Context context) {
      this.d = context.getSharedPreferences("com.google.android.gms.signin", 0);
   }

   /**
    * Returns null for an empty id, a missing entry or JSON that fails to parse, so callers cannot
    * tell these cases apart.
    */
   private GoogleSignInAccount a(String accountId) {
      if (!TextUtils.isEmpty(accountId)) {
         String json = this.c(b("googleSignInAccount", accountId));
         if (json != null) {
            try {
               return GoogleSignInAccount.a(json);
            } catch (JSONException e) {
               return null;
            }
         }
      }

      return null;
   }

   /**
    * zzac.zzw is called on the context before locking. Storing the application context keeps the
    * singleton from holding an Activity. The first caller's context wins, and later contexts are
    * ignored.
    */
   public static zzn a(Context context) {
      zzac.zzw(context);
      a.lock();

      zzn result;
      try {
         if (b == null) {
            b = new zzn(context.getApplicationContext());
         }

         result = b;
      } finally {
         a.unlock();
      }

      return result;
   }

   private GoogleSignInOptions b(String accountId) {
      if (!TextUtils.isEmpty(accountId)) {
         String json = this.c(b("googleSignInOptions", accountId));
         if (json != null) {
            try {
               return GoogleSignInOptions.a(json);
            } catch (JSONException e) {
               return null;
            }
         }
      }

      return null;
   }

   // Builds a preference key of the form "prefix:id"
   static String b(String prefix, String id) {
      String separator = String.valueOf(":");
      return (new StringBuilder(String.valueOf(prefix).length() + String.valueOf(separator).length() + String.valueOf(id).length()))
         .append(prefix)
         .append(separator)
         .append(id)
         .toString();
   }

   /**
    * Returns null when the key is absent.
    */
   private String c(String key) {
      this.c.lock();

      String value;
      try {
         value = this.d.getString(key, null);
      } finally {
         this.c.unlock();
      }

      return value;
   }

   private void d(String key) {
      this.c.lock();

      try {
         // apply() writes asynchronously, so a crash right after it may lose the change, though
         // reads in this process see it at once.
         this.d.edit().remove(key).apply();
      } finally {
         this.c.unlock();
      }
   }

   public final GoogleSignInAccount a() {
      // For example, if the id is "abc", this parses the JSON stored under
      // "googleSignInAccount:abc".
      return this.a(this.c("defaultGoogleSignInAccount"));
   }

   /**
    * No key is built here: the caller passes the full key, for example one made by b(prefix, id).
    */
   final void a(String key, String value) {
      this.c.lock();

      try {
         this.d.edit().putString(key, value).apply();
      } finally {
         this.c.unlock();
      }
   }

   public final GoogleSignInOptions b() {
      return this.b(this.c("defaultGoogleSignInAccount"));
   }

   /**
    * The id is read before its entry is removed, because the account and options keys are derived
    * from it. Each step takes the lock separately, so the whole clear is not atomic.
    */
   public final void c() {
      String accountId = this.c("defaultGoogleSignInAccount");
      this.d("defaultGoogleSignInAccount");
      if (!TextUtils.isEmpty(accountId)) {
         this.d(b("googleSignInAccount", accountId));
         this.d(b("googleSignInOptions", accountId));
      }
   }
}
