/*
 * Bundles many unrelated helpers in one holder: an int kind fixed at construction plus two untyped
 * slots, first and second, whose contents each constructor picks. Each method casts the slots to
 * the types that its matching constructor stored, and the callback methods f, D, c, e and toString
 * switch on kind to choose a branch. The roles include an event pipeline that runs registered
 * plugins in stages, a cache of hex digests built with pooled digest containers, a growable int
 * array of positions kept in step with a list of items, a Room-style schema migration for the work
 * database, and window-inset handling for a pager and a bottom sheet. Instances are not
 * interchangeable: a method called on an instance built for another kind fails its cast.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkDatabase_Impl;

import co.ab180.airbridge.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class implements many callback interfaces, but only the methods that match the constructor
 * used have slots of the right type; the others throw ClassCastException on their first cast.
 */
public class ValueHolder3 implements bM0, ia0, cJ0, zu, Au, HB, IB, Hk0, Uk0 {
   public static ValueHolder3 instance;
   /**
    * Set once by every constructor and never changed; the switch statements in f, D, c, e and
    * toString read it to choose how the slots are cast.
    */
   public final int kind;
   /**
    * Its runtime type depends on the constructor: an int array, a map, a database, a Rect,
    * Resources, a cache and so on. Methods cast it without checking.
    */
   public Object first;
   /**
    * Paired with first; for example, it holds a pager, a signature map, a pool or a delegate,
    * depending on the constructor.
    */
   public Object second;

   /**
    * The argument order is second before first, the reverse of the four-argument constructor
    * below.
    */
   public ValueHolder3(int kind, Object second, Object first) {
      this.kind = kind;
      this.second = second;
      this.first = first;
   }

   /**
    * Kinds 4, 21 and 22 get their own setup; any other kind gets the same slot pair as kind 4,
    * built from N70(1000L, 1) and at.p0. These pairs feed computeDigest and computeHash, which
    * lock and query first as a cache and borrow containers from second.
    */
   public ValueHolder3(int kind) {
      this.kind = kind;
      switch (kind) {
         case 4:
            this.first = new N70(1000L, 0);
            this.second = wu.y(10, new EB0(0));
            break;
         // The map covers every plugin type that runPlugins and registerListener look up; a type
         // without an entry would make registerListener drop its plugins and runPlugins return
         // null.
         case 21:
            // one plugin mediator per plugin type
            this.first = g90.y0(new mn0[]{new mn0(Fp0.Before, new Ea0(new ArrayList<>())), new mn0(Fp0.Enrichment, new Ea0(new ArrayList<>())), new mn0(Fp0.Destination, new Ea0(new ArrayList<>())), new mn0(Fp0.Utility, new Ea0(new ArrayList<>()))});
            break;
         // The concurrent map caches an int per class name for getCachedIdentifier; both slots
         // start empty.
         case 22:
            this.first = new ConcurrentHashMap<>();
            this.second = new AtomicInteger(0);
            break;
         default:
            this.first = new N70(1000L, 1);
            this.second = at.p0(10, new DB0(0));
            break;
      }

   }

   /**
    * Both slots stay null; ensureCapacity creates the int array lazily, and clearArray and the gap
    * methods tolerate a null first.
    */
   public ValueHolder3(int kind, boolean unused) {
      this.kind = kind;
   }

   public ValueHolder3(Object first, Object second, int kind, boolean unused) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Kind 28 and all other kinds differ only in the Sy argument. first keeps the database that
    * getTagsForWorkSpec queries.
    */
   public ValueHolder3(WorkDatabase_Impl database, int kind) {
      this.kind = kind;
      switch (kind) {
         case 28:
            this.first = database;
            this.second = new Sy(database, 5);
            break;
         default:
            this.first = database;
            this.second = new Sy(database, 3);
      }

   }

   /**
    * Kind 0 keeps the executor in first and a fresh Q8 in second.
    */
   public ValueHolder3(ExecutorService executor) {
      this.kind = 0;
      this.second = new Q8(0);
      this.first = executor;
   }

   /**
    * The Ff.b and Gf.b locals are read but not stored; only the two arguments go into the slots.
    */
   public ValueHolder3(Jf first, Af second) {
      this.kind = 5;
      Ff defaultF = Ff.b;
      Gf defaultG = Gf.b;
      this.first = first;
      this.second = second;
   }

   /**
    * first is a lazy value that resolveDefaultType falls back to. second is a function built by
    * the storage that getErasedType calls with a (type parameter, attribute) key. Both take this
    * as an argument, so they can call back into the erasure methods.
    */
   public ValueHolder3(yr options) {
      this.kind = 23;
      W60 storage = new W60("Type parameter upper bound erasure results");
      this.first = lP.y(new YL0(1, this));
      this.second = storage.b(new J(25, this));
   }

   /**
    * The Rect is overwritten on every D call, so its values are valid only within one call.
    */
   public ValueHolder3(ViewPager pager) {
      this.kind = 24;
      this.second = pager;
      this.first = new Rect();
   }

   /**
    * The package name is read from a known resource id, so getStringResource can look up other
    * string names in that same package.
    */
   public ValueHolder3(Context context) {
      this.kind = 20;
      zL0.l(context);
      Resources resources = context.getResources();
      this.first = resources;
      this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
   }

   /**
    * Records the thread that built the instance.
    */
   public ValueHolder3(Object first) {
      this.kind = 12;
      this.first = first;
      this.second = Thread.currentThread();
   }

   /**
    * Kind 8 stores an Editor of the preferences file; every other kind stores the
    * SharedPreferences itself, and readKeysetFromPrefs needs that form. second is the preference
    * key in both cases.
    */
   public ValueHolder3(Context context, String key, int kind) {
      this.kind = kind;
      switch (kind) {
         case 8:
            this.second = key;
            this.first = context.getApplicationContext().getSharedPreferences("JalsanoAndroidSDK", 0).edit();
            break;
         default:
            this.second = key;
            this.first = context.getApplicationContext().getSharedPreferences("JalsanoAndroidSDK", 0);
      }

   }

   /**
    * Used by defineMethod: second holds the signature map it fills, and first is the class
    * internal name used as the key prefix.
    */
   public ValueHolder3(xV signatures, String className) {
      this.kind = 10;
      zW.q(className, "className");
      this.second = signatures;
      this.first = className;
   }

   /**
    * The cast to T is erased, so any Throwable, checked or not, is thrown without a throws clause.
    * The RuntimeException return type lets callers write throw rethrow$(e) so the compiler sees
    * the path end.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * An empty list maps to the shared SR0.c rather than a new wrapper, so empty results share one
    * object.
    */
   public static SR0 wrapList(List items) {
      return items.isEmpty() ? SR0.c : new SR0(items);
   }

   /**
    * In-memory names (":memory:", compared case-insensitively) and blank names are skipped. A
    * failed delete is only logged, so callers never see an exception from here.
    */
   public static void deleteDatabaseFile(String fileName) {
      if (!fileName.equalsIgnoreCase(":memory:") && fileName.trim().length() != 0) {
         Log.w("SupportSQLite", "deleting the database file: ".concat(fileName));

         try {
            SQLiteDatabase.deleteDatabase(new File(fileName));
         } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
         }
      }
   }

   /**
    * Lets block add parameters and a return type to a fresh fH0 builder, then builds the JVM
    * method descriptor name(params)ret. A one-character return type such as Z stays as it is, so a
    * method f with no parameters returning Z gives "f()Z", stored under "internalName.f()Z". The
    * entry keeps the return info and the per-parameter info in parameter order, and a repeated
    * signature replaces the earlier entry.
    */
   public void defineMethod(String name, CN block) {
      Map signatures = ((xV)this.second).a;
      fH0 builder = new fH0(this, name);
      block.invoke(builder);
      ArrayList parameters = builder.b;
      ArrayList descriptors = new ArrayList<>(Yn.j0(parameters, 10));

      for (mn0 parameter : (ArrayList<mn0>) parameters) {
         descriptors.add((String) parameter.a);
      }

      String returnType = (String) builder.c.a;
      String methodName = builder.a;
      zW.q(returnType, "ret");
      // The parameter descriptors are joined with an empty separator after mapping through LZ.U. A
      // longer return type goes through AJ0.h with 'L' and ';'.
      String descriptor = new StringBuilder().append(methodName).append('(').append(Wn.F0(descriptors, "", null, null, LZ.U, 30)).append(')')
            .append(returnType.length() > 1 ? AJ0.h(';', "L", returnType) : returnType).toString();
      String internalName = (String)this.first;
      zW.q(internalName, "internalName");
      zW.q(descriptor, "jvmDescriptor");
      String signature = internalName + "." + descriptor;
      fS0 returnInfo = (fS0) builder.c.b;
      ArrayList parameterInfos = new ArrayList<>(Yn.j0(parameters, 10));

      for (mn0 parameter : (ArrayList<mn0>) parameters) {
         parameterInfos.add((fS0) parameter.b);
      }

      signatures.put(signature, new Kq0(returnInfo, parameterInfos));
   }

   /**
    * If second was never set, zW.w0 gets the property name and then throw null raises a
    * NullPointerException, so callers never receive null.
    */
   public B4 getAmplitude() {
      B4 amplitude = (B4)this.second;
      if (amplitude == null) {
         zW.w0("amplitude");
         throw null;
      } else {
         return amplitude;
      }
   }

   /**
    * All three ia0 callbacks pass straight through to the ia0 stored in second, unchanged.
    */
   @Override
   public void onComplete() {
      ((ia0)this.second).onComplete();
   }

   @Override
   public void onError(Throwable e) {
      ((ia0)this.second).onError(e);
   }

   @Override
   public void onSuccess(Object value) {
      ((ia0)this.second).onSuccess(value);
   }

   /**
    * If the attribute carries a default type and Q81.H maps it to a non-null type, that type is
    * returned; otherwise the lazy value built in the kind-23 constructor is evaluated.
    */
   public iU0 resolveDefaultType(PX attr) {
      rH0 defaultType = attr.f;
      if (defaultType != null) {
         iU0 replaced = Q81.H(defaultType);
         if (replaced != null) {
            return replaced;
         }
      }

      return (bF)((PM0)this.first).getValue();
   }

   /**
    * Sets the buffer's c field to the length of its array, holding the buffer's own monitor so the
    * update is not interleaved with other synchronized users. Kind 18 uses Wv0; every other kind
    * uses Xv0.
    */
   @Override
   public void f() {
      switch (this.kind) {
         case 18: {
            Wv0 buffer = (Wv0) this.first;
            synchronized (buffer) {
               buffer.c = buffer.a.length;
            }
            return;
         }
         default: {
            Xv0 buffer = (Xv0) this.first;
            synchronized (buffer) {
               buffer.c = buffer.a.length;
            }
            return;
         }
      }
   }

   /**
    * Both arguments are checked for null, then wrapped in one uS0 key and passed to the function
    * from the kind-23 constructor.
    */
   public o30 getErasedType(rS0 typeParameter, PX typeAttr) {
      zW.q(typeParameter, "typeParameter");
      zW.q(typeAttr, "typeAttr");
      uS0 key = new uS0(typeParameter, typeAttr);
      return (o30)((Q60)this.second).invoke(key);
   }

   /**
    * Examines the first bound the iterator yields. A class bound has its type arguments erased one
    * by one with eraseArgument and is substituted through substitutor.g. A type-parameter bound
    * already in attr.e is replaced by resolveDefaultType, which stops the walk from looping on
    * parameters that refer back to each other. Any other type-parameter bound is expanded by
    * recursing into its own upper bounds.
    */
   public fG0 collectErasedUpperBounds(BS0 substitutor, List bounds, PX attr) {
      fG0 result = new fG0(new T80());
      Iterator iterator = bounds.iterator();
      if (iterator.hasNext()) {
         o30 bound = (o30) iterator.next();
         cn declaration = bound.S().a();
         if (declaration instanceof Gm) {
            Set visited = attr.e;
            iU0 unwrapped = bound.h0();
            iU0 replaced;
            // A flexible type has both its lower and upper halves rebuilt the same way, then
            // joined again with SC.i. A plain rH0 is rebuilt alone, and any other unwrapped type
            // throws kp.
            if (unwrapped instanceof qK) {
               qK flexible = (qK) unwrapped;
               rH0 lower = flexible.b;
               // Only types whose constructor has parameters and a declaration get new arguments;
               // the others pass through unchanged.
               if (!lower.S().getParameters().isEmpty() && lower.S().a() != null) {
                  List parameters = lower.S().getParameters();
                  zW.p(parameters, "constructor.parameters");
                  Iterable iterable = (Iterable) parameters;
                  ArrayList arguments = new ArrayList<>(Yn.j0(iterable, 10));
                  for (rS0 parameter : (Iterable<rS0>) iterable) {
                     arguments.add(eraseArgument(substitutor, bound, parameter, visited));
                  }
                  lower = P71.y(lower, arguments, null, 2);
               }
               rH0 upper = flexible.c;
               if (!upper.S().getParameters().isEmpty() && upper.S().a() != null) {
                  List parameters = upper.S().getParameters();
                  zW.p(parameters, "constructor.parameters");
                  Iterable iterable = (Iterable) parameters;
                  ArrayList arguments = new ArrayList<>(Yn.j0(iterable, 10));
                  for (rS0 parameter : (Iterable<rS0>) iterable) {
                     arguments.add(eraseArgument(substitutor, bound, parameter, visited));
                  }
                  upper = P71.y(upper, arguments, null, 2);
               }
               replaced = SC.i(lower, upper);
            } else {
               if (!(unwrapped instanceof rH0)) {
                  throw new kp(0);
               }
               rH0 simple = (rH0) unwrapped;
               if (!simple.S().getParameters().isEmpty() && simple.S().a() != null) {
                  List parameters = simple.S().getParameters();
                  zW.p(parameters, "constructor.parameters");
                  Iterable iterable = (Iterable) parameters;
                  ArrayList arguments = new ArrayList<>(Yn.j0(iterable, 10));
                  for (rS0 parameter : (Iterable<rS0>) iterable) {
                     arguments.add(eraseArgument(substitutor, bound, parameter, visited));
                  }
                  replaced = P71.y(simple, arguments, null, 2);
               } else {
                  replaced = simple;
               }
            }
            // Ho.A pairs the rebuilt type with the original unwrapped one before the substitution
            // is applied.
            result.add(substitutor.g(3, Ho.A(replaced, unwrapped)));
         } else if (declaration instanceof rS0) {
            Set visited = attr.e;
            if (visited != null && visited.contains(declaration)) {
               result.add(resolveDefaultType(attr));
            } else {
               List upperBounds = ((rS0) declaration).getUpperBounds();
               zW.p(upperBounds, "declaration.upperBounds");
               result.addAll(collectErasedUpperBounds(substitutor, upperBounds, attr));
            }
         }
      }
      T80 backing = result.a;
      // After backing.c(), an entry count of zero returns the shared fG0.b instead of the new
      // empty set.
      backing.c();
      return backing.i <= 0 ? fG0.b : result;
   }

   // keeps the bound's argument when it is substitutable and not being visited, else a star projection
   private static vS0 eraseArgument(BS0 substitutor, o30 bound, rS0 parameter, Set visited) {
      // The argument is picked by the parameter's index (j0) from the bound's own argument list; a
      // null result counts as missing.
      List boundArguments = bound.H();
      vS0 argument = (vS0) Wn.C0(parameter.j0(), boundArguments);
      boolean inVisited = visited != null && visited.contains(parameter);
      boolean keep = false;
      if (argument != null && !inVisited) {
         zS0 substitution = substitutor.f();
         o30 argumentType = argument.b();
         zW.p(argumentType, "argument.type");
         // The argument is kept only when substituting its type gives a non-null result; otherwise
         // the star projection below replaces it.
         keep = substitution.d(argumentType) != null;
      }
      if (!keep) {
         argument = new FK0(parameter);
      }
      return argument;
   }

   /**
    * Fetches fresh settings JSON on the executor and waits for it. If the JSON is non-null, it is
    * parsed into settings, cached to a file together with expires_at, and the instance identifier
    * is saved. The parsed settings are then published to the AtomicReference and passed to the JN0
    * held in the other reference. A null JSON skips all of this. Checked exceptions escape through
    * rethrow$.
    */
   @Override
   public Cc1 r(Object value) throws InterruptedException, ExecutionException, JSONException {
      try {
         // get() blocks the calling thread until the submitted p8 task finishes; a failure inside
         // it surfaces as ExecutionException.
         JSONObject settingsJson = (JSONObject)((Ct)((E81)this.first).d).a.submit(new p8(6, this)).get();
         FileWriter writer = null;
         if (settingsJson != null) {
            mc controller = (mc)this.second;
            pG0 settings = ((JV)controller.c).t(settingsJson);
            long expiresAt = settings.c;
            Gq cachedSettingsIo = (Gq)controller.e;
            cachedSettingsIo.getClass();
            Log.isLoggable("FirebaseCrashlytics", 2);

            try {
               // The expiry is added to the JSON before it is written, so the cached file carries
               // expires_at with the rest of the settings.
               settingsJson.put("expires_at", expiresAt);
               writer = new FileWriter((File)cachedSettingsIo.b);
               writer.write(settingsJson.toString());
               writer.flush();
            } catch (Exception e) {
               Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
            } finally {
               // Runs in finally, so the writer is closed even when writing fails; a null writer
               // reaches Ho.j when the FileWriter constructor throws.
               Ho.j(writer, "Failed to close settings writer.");
            }

            settingsJson.toString();
            Log.isLoggable("FirebaseCrashlytics", 3);
            String instanceIdentifier = ((wG0)controller.b).f;
            SharedPreferences.Editor editor = ((Context)controller.a)
                  .getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
            editor.putString("existing_instance_identifier", instanceIdentifier);
            // apply() writes the preference asynchronously, so the method does not wait on disk
            // I/O for the identifier.
            editor.apply();
            ((AtomicReference)controller.h).set(settings);
            ((JN0)((AtomicReference)controller.i).get()).d(settings);
         }

         return QN0.e(null);
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Returns the int cached for the class name. The first lookup takes no lock. On a miss, a
    * second lookup inside a block synchronized on the map decides whether to call the compute
    * function. Calls for the same name through this method therefore compute at most once, and
    * later calls read the cached value without locking.
    */
   public int getCachedIdentifier(A00 kClass) {
      zW.q(kClass, "kClass");
      ConcurrentHashMap identifiers = (ConcurrentHashMap)this.first;
      String name = kClass.a();
      zW.n(name);
      CN compute = new J(26, this);
      zW.q(identifiers, "<this>");
      Integer cached = (Integer) identifiers.get(name);
      int id;
      if (cached == null) {
         synchronized (identifiers) {
            Number number = (Integer) identifiers.get(name);
            if (number == null) {
               Object computed = compute.invoke(name);
               // putIfAbsent keeps any value already stored, but the freshly computed number is
               // what this call returns.
               identifiers.putIfAbsent(name, ((Number) computed).intValue());
               number = (Integer) computed;
            }
            zW.p(number, "this[key] ?: compute(key\u2026is.putIfAbsent(key, it) }");
            id = number.intValue();
         }
      } else {
         id = cached;
      }
      return id;
   }

   /**
    * Runs the plugins registered for one stage, in insertion order, while holding the lock on the
    * mediator's list. A null event returns null at once, and a stage with no mediator turns the
    * event into null. E4 plugins receive the event through e and pass it on unchanged; their
    * exceptions are printed and skipped. Other plugins replace the event with the result of b.
    */
   public gd runPlugins(Fp0 type, gd event) {
      Ea0 mediator = (Ea0)((Map)this.first).get(type);
      if (event != null) {
         if (mediator != null) {
            synchronized (mediator.a) {
               for (Gp0 plugin : (ArrayList<Gp0>) mediator.a) {
                  // Once any plugin returns null, the remaining plugins are skipped and runPlugins
                  // returns null.
                  if (event != null) {
                     if (plugin instanceof E4) {
                        try {
                           ((E4) plugin).e(event);
                           continue;
                        } catch (Exception e) {
                           e.printStackTrace();
                           continue;
                        }
                     }
                     if (plugin instanceof E4) {
                        ((E4) plugin).getClass();
                        event = null;
                        continue;
                     }
                     event = plugin.b(event);
                  }
               }
            }
         } else {
            event = null;
         }
      }

      return event;
   }

   /**
    * The plugin is set up with the amplitude before it joins a list, so getAmplitude throws here
    * if second is unset. Adding under the list's lock keeps the add from overlapping a runPlugins
    * pass over the same list.
    */
   public void registerListener(Gp0 plugin) {
      plugin.a(this.getAmplitude());
      Ea0 mediator = (Ea0)((Map)this.first).get(plugin.getType());
      // A plugin whose type has no mediator is set up but never added.
      if (mediator != null) {
         synchronized (mediator.a) {
            mediator.a.add(plugin);
         }
      }
   }

   /**
    * Keeps the array's capacity but marks every slot -1, and drops the item list.
    */
   public void clearArray() {
      int[] positions = (int[])this.first;
      if (positions != null) {
         Arrays.fill(positions, -1);
      }

      this.second = null;
   }

   /**
    * The INSERT OR REPLACE writes one fixed row, so repeated calls keep a single row holding the
    * identity hash instead of adding duplicates.
    */
   public void createRoomMasterTable(tN db) {
      db.C("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      db.C("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
   }

   @Override
   public void a(lB event) {
      // Passes first and the event to pB.d.
      pB.d((NH0)this.first, event);
   }

   /**
    * When second carries a stored IOException, the bitmap (if any) goes to pool.d before that
    * exception is rethrown through rethrow$; with no stored exception, the method does nothing.
    */
   @Override
   public void l(ye pool, Bitmap bitmap) {
      try {
         IOException exception = ((WF) this.second).b;
         if (exception != null) {
            if (bitmap != null) {
               pool.d(bitmap);
            }
            throw exception;
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Same steps as l, for the ze pool and an XF holder.
    */
   @Override
   public void k(ze pool, Bitmap bitmap) {
      try {
         IOException exception = ((XF) this.second).b;
         if (exception != null) {
            if (bitmap != null) {
               pool.d(bitmap);
            }
            throw exception;
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * A missing preference raises FileNotFoundException. A stored non-string value
    * (ClassCastException) or a value ra0.k rejects (IllegalArgumentException) becomes
    * CharConversionException, whose message calls for a hex string.
    */
   public byte[] readKeysetFromPrefs() throws CharConversionException, FileNotFoundException {
      String prefName = (String)this.second;

      try {
         String value = ((SharedPreferences)this.first).getString(prefName, null);
         if (value == null) {
            throw new FileNotFoundException("can't read keyset; the pref value " + prefName + " does not exist");
         }
         return ra0.k(value);
      } catch (ClassCastException | IllegalArgumentException e) {
         throw new CharConversionException(Io.h("can't read keyset; the pref value ", prefName,
               " is not a valid hex string"));
      }
   }

   /**
    * Removes count slots starting at position by shifting the tail left and filling the freed end
    * with -1. Example: length 10, position 2, count 3 copies slots 5 to 9 into 2 to 6 and fills 7
    * to 9. Items at 2 to 4 are dropped, and an item at 6 moves to 3. A null array or a position
    * past its end leaves everything unchanged.
    */
   public void deleteGap(int position, int count) {
      int[] positions = (int[])this.first;
      if (positions != null && position < positions.length) {
         int end = position + count;
         // Growing to end first keeps the arraycopy source index inside the array when the removed
         // range runs past the current length.
         this.ensureCapacity(end);
         int[] grown = (int[])this.first;
         System.arraycopy(grown, end, grown, position, grown.length - position - count);
         int[] shifted = (int[])this.first;
         Arrays.fill(shifted, shifted.length - count, shifted.length, -1);
         List items = (ArrayList)this.second;
         if (items != null) {
            // Walking the list backwards means remove(index) never shifts an element that is still
            // to be visited.
            for (int index = items.size() - 1; index >= 0; --index) {
               pK0 item = (pK0)((ArrayList)this.second).get(index);
               int itemPosition = item.a;
               if (itemPosition >= position) {
                  if (itemPosition < end) {
                     ((ArrayList)this.second).remove(index);
                  } else {
                     item.a = itemPosition - count;
                  }
               }
            }
         }
      }
   }

   /**
    * A null array is created with length max(position, 10) + 1, so position 4 gives 11 and
    * position 25 gives 26. Otherwise the length doubles until it exceeds position, so length 11
    * with position 30 grows to 22, then 44. Slots that did not exist before are filled with -1.
    */
   public void ensureCapacity(int position) {
      int[] positions = (int[])this.first;
      if (positions == null) {
         int[] created = new int[Math.max(position, 10) + 1];
         this.first = created;
         Arrays.fill(created, -1);
      } else if (position >= positions.length) {
         int length;
         for (length = positions.length; length <= position; length *= 2) {
         }

         int[] grown = new int[length];
         this.first = grown;
         System.arraycopy(positions, 0, grown, 0, positions.length);
         Arrays.fill(grown, positions.length, grown.length, -1);
      }
   }

   /**
    * Opens count empty slots at position by shifting the tail right and filling the gap with -1.
    * Example: length 10, position 2, count 3 copies slots 2 to 6 into 5 to 9. Items at or after
    * position move up by count, so an item at 2 moves to 5. Slots shifted past the end are
    * dropped.
    */
   public void insertGap(int position, int count) {
      int[] positions = (int[])this.first;
      if (positions != null && position < positions.length) {
         int end = position + count;
         this.ensureCapacity(end);
         int[] grown = (int[])this.first;
         System.arraycopy(grown, position, grown, end, grown.length - position - count);
         Arrays.fill((int[])this.first, position, end, -1);
         List items = (ArrayList)this.second;
         if (items != null) {
            for (int index = items.size() - 1; index >= 0; --index) {
               pK0 item = (pK0)((ArrayList)this.second).get(index);
               int itemPosition = item.a;
               if (itemPosition >= position) {
                  item.a = itemPosition + count;
               }
            }
         }
      }
   }

   @Override
   public w01 D(View view, w01 insets) {
      // Kind 24 handles a ViewPager; every other kind adjusts a bottom sheet's padding and
      // margins.
      switch (this.kind) {
         case 24: {
            w01 applied = aX0.i(view, insets);
            // Insets that are already consumed go back unchanged, without visiting the pager's
            // children.
            if (applied.a.m()) {
               return applied;
            } else {
               Rect bounds = (Rect) this.first;
               bounds.left = applied.b();
               bounds.top = applied.d();
               bounds.right = applied.c();
               bounds.bottom = applied.a();
               ViewPager pager = (ViewPager) this.second;
               int childCount = pager.getChildCount();

               // Each child receives the same applied insets, and each side keeps the smallest
               // value any child leaves. For example, left 24 with one child returning 0 gives 0.
               // The returned insets carry these per-side minimums.
               for (int index = 0; index < childCount; index++) {
                  w01 childInsets = aX0.b(pager.getChildAt(index), applied);
                  bounds.left = Math.min(childInsets.b(), bounds.left);
                  bounds.top = Math.min(childInsets.d(), bounds.top);
                  bounds.right = Math.min(childInsets.c(), bounds.right);
                  bounds.bottom = Math.min(childInsets.a(), bounds.bottom);
               }

               return applied.f(bounds.left, bounds.top, bounds.right, bounds.bottom);
            }
         }
         default: {
            // Padding is rebuilt from the view's initial padding plus system-bar insets, and each
            // side is controlled by a behavior flag. In right-to-left layout, start and end swap.
            // Example: left to right, start 16, end 8, right inset 48 gives left padding 16 and
            // right padding 56.
            DC initialPadding = (DC) this.second;
            int start = initialPadding.a;
            zc1 callback = (zc1) this.first;
            u01 impl = insets.a;
            OV systemBars = impl.f(7);
            OV gestures = impl.f(32);
            BottomSheetBehavior behavior = (BottomSheetBehavior) callback.c;
            behavior.w = systemBars.b;
            boolean rtl = M71.w(view);
            int paddingBottom = view.getPaddingBottom();
            int paddingLeft = view.getPaddingLeft();
            int paddingRight = view.getPaddingRight();
            boolean bottomPadding = behavior.o;
            if (bottomPadding) {
               // The bottom inset is also stored in behavior.v before the initial bottom padding
               // is added.
               paddingBottom = (behavior.v = insets.a()) + initialPadding.c;
            }

            int end = initialPadding.b;
            int left = systemBars.a;
            if (behavior.p) {
               paddingLeft = (rtl ? end : start) + left;
            }

            int right = systemBars.c;
            if (behavior.q) {
               paddingRight = (!rtl ? end : start) + right;
            }

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            boolean changed = false;
            if (behavior.s && layoutParams.leftMargin != left) {
               layoutParams.leftMargin = left;
               changed = true;
            }

            if (behavior.t && layoutParams.rightMargin != right) {
               layoutParams.rightMargin = right;
               changed = true;
            }

            if (behavior.u && layoutParams.topMargin != systemBars.b) {
               layoutParams.topMargin = systemBars.b;
               changed = true;
            }

            // setLayoutParams requests a new layout, so it is called only when a margin actually
            // changed.
            if (changed) {
               view.setLayoutParams(layoutParams);
            }

            view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
            boolean gestureInsets = callback.b;
            if (gestureInsets) {
               behavior.m = gestures.d;
            }

            // behavior.P runs only when bottom padding or gesture insets were applied.
            if (bottomPadding || gestureInsets) {
               behavior.P();
            }

            return insets;
         }
      }
   }

   /**
    * Stages run in the order Before, Enrichment, Destination. Each stage's output feeds the next,
    * so a null from any stage reaches Destination as null and nothing runs there. The Destination
    * result is discarded, and Utility plugins are not run here.
    */
   public void dispatchIncomingEvent(gd incomingEvent) {
      zW.q(incomingEvent, "incomingEvent");
      this.getAmplitude().a.getClass();
      gd beforeEvent = this.runPlugins(Fp0.Before, incomingEvent);
      gd enrichedEvent = this.runPlugins(Fp0.Enrichment, beforeEvent);
      this.runPlugins(Fp0.Destination, enrichedEvent);
   }

   /**
    * Looks for a chain of migrations from oldVersion to newVersion. If one exists, it drops the
    * FTS sync triggers, runs each migration in order, validates the schema and writes the master
    * table. Equal versions give an empty chain, so only the trigger drop, the validation and the
    * master-table write run. With no chain, it throws unless destructive fallback is allowed, in
    * which case it drops all seven tables and recreates them through W01.b.
    */
   public void migrate(tN db, int oldVersion, int newVersion) {
      Fv configuration = (Fv)this.first;
      W01 delegate = (W01)this.second;
      int index = 0;
      if (configuration != null) {
         Ru migrationContainer = (Ru)configuration.f;
         migrationContainer.getClass();
         List migrations;
         findPath: {
            if (oldVersion != newVersion) {
               boolean upgrade = newVersion > oldVersion;
               ArrayList path = new ArrayList<>();
               int current = oldVersion;
               // walk from the current version towards the target, taking the farthest step each time
               while (upgrade ? current < newVersion : current > newVersion) {
                  TreeMap targets = (TreeMap) migrationContainer.a.get(current);
                  if (targets != null) {
                     Iterator iterator = (upgrade ? targets.descendingKeySet() : targets.keySet()).iterator();
                     boolean found = false;
                     while (iterator.hasNext()) {
                        Integer target = (Integer) iterator.next();
                        int targetVersion = target;
                        if (upgrade ? targetVersion <= newVersion && targetVersion > current : targetVersion >= newVersion && targetVersion < current) {
                           path.add(targets.get(target));
                           found = true;
                           current = targetVersion;
                           break;
                        }
                     }
                     if (found) {
                        continue;
                     }
                  }
                  migrations = null;
                  break findPath;
               }
               migrations = path;
            } else {
               migrations = Collections.emptyList();
            }
         }

         if (migrations != null) {
            ArrayList triggerNames = new ArrayList<>();
            Cursor cursor = db.E("SELECT name FROM sqlite_master WHERE type = 'trigger'");

            try {
               while (cursor.moveToNext()) {
                  triggerNames.add(cursor.getString(0));
               }
            } finally {
               cursor.close();
            }

            for (String triggerName : (ArrayList<String>) triggerNames) {
               // Triggers with this prefix are dropped before any migration runs; any other
               // trigger is left in place.
               if (triggerName.startsWith("room_fts_content_sync_")) {
                  db.C("DROP TRIGGER IF EXISTS ".concat(triggerName));
               }
            }

            for (Yb0 migration : (List<Yb0>) migrations) {
               migration.a(db);
            }

            LA0 validation = W01.c(db);
            // A schema that fails validation after the migrations throws, and the master table is
            // not written.
            if (!validation.b) {
               throw new IllegalStateException("Migration didn't properly handle: " + validation.a);
            }

            this.createRoomMasterTable(db);
            return;
         }
      }

      Fv fallbackConfiguration = (Fv)this.first;
      // Throws when there is no configuration, or when flag a is set, unless this is a downgrade
      // and flag b is set, in which case the tables are dropped.
      if (fallbackConfiguration == null || ((oldVersion > newVersion && fallbackConfiguration.b) ? false : fallbackConfiguration.a)) {
         throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
      }

      db.C("DROP TABLE IF EXISTS `Dependency`");
      db.C("DROP TABLE IF EXISTS `WorkSpec`");
      db.C("DROP TABLE IF EXISTS `WorkTag`");
      db.C("DROP TABLE IF EXISTS `SystemIdInfo`");
      db.C("DROP TABLE IF EXISTS `WorkName`");
      db.C("DROP TABLE IF EXISTS `WorkProgress`");
      db.C("DROP TABLE IF EXISTS `Preference`");
      int staticValue = WorkDatabase_Impl.s;
      KA0 database = (WorkDatabase_Impl)delegate.a;
      List callbacks = database.g;
      if (callbacks != null) {
         int size = callbacks.size();

         for (; index < size; ++index) {
            ((S01)database.g.get(index)).getClass();
         }
      }

      W01.b(db);
   }

   @Override
   public void c(Exception e) {
      // Kind 14 uses the JJ0/jc0 types and every other kind uses KJ0/kc0; the steps are the same.
      // A failure for load data that the fetcher no longer holds is ignored, so only the current
      // load reports, to the callback, with the original key and the fetcher's data source.
      switch (this.kind) {
         case 14: {
            JJ0 fetcher = (JJ0)this.second;
            jc0 loadData = (jc0)this.first;
            jc0 current = fetcher.f;
            if (current == null || current != loadData) {
               return;
            }

            tu originalKey = fetcher.g;
            Bu dataFetcher = loadData.c;
            int source = dataFetcher.d();
            fetcher.b.c(originalKey, e, dataFetcher, source);
            return;
         }
         default: {
            KJ0 fetcher = (KJ0)this.second;
            kc0 loadData = (kc0)this.first;
            kc0 current = fetcher.f;
            if (current == null || current != loadData) {
               return;
            }

            KJ0 sameFetcher = (KJ0)this.second;
            kc0 sameLoadData = (kc0)this.first;
            Xw callback = sameFetcher.b;
            uu originalKey = sameFetcher.g;
            Cu dataFetcher = sameLoadData.c;
            callback.c(originalKey, e, dataFetcher, dataFetcher.d());
         }
      }
   }

   @Override
   public void e(Object data) {
      // Ignores data for load data that the fetcher no longer holds. Non-null data whose source
      // the strategy accepts is stored in the fetcher, and the callback's k is called. Otherwise
      // the data goes straight to the callback with the source key, data source and original key.
      switch (this.kind) {
         case 14: {
            JJ0 fetcher = (JJ0) this.second;
            jc0 loadData = (jc0) this.first;
            jc0 current = fetcher.f;
            if (current == null || current != loadData) {
               return;
            }

            VA strategy = (VA) fetcher.a.s;
            if (data != null && strategy.c(loadData.c.d())) {
               fetcher.e = data;
               fetcher.b.k();
            } else {
               e20 sourceKey = loadData.a;
               Bu dataFetcher = loadData.c;
               int source = dataFetcher.d();
               tu originalKey = fetcher.g;
               fetcher.b.b(sourceKey, data, dataFetcher, source, originalKey);
            }
            return;
         }
         default: {
            KJ0 fetcher = (KJ0) this.second;
            kc0 loadData = (kc0) this.first;
            kc0 current = fetcher.f;
            if (current == null || current != loadData) {
               return;
            }

            KJ0 sameFetcher = (KJ0) this.second;
            kc0 sameLoadData = (kc0) this.first;
            UA strategy = (UA) sameFetcher.a.s;
            if (data != null && strategy.a(sameLoadData.c.d())) {
               sameFetcher.e = data;
               sameFetcher.b.k(2);
            } else {
               Xw callback = sameFetcher.b;
               d20 sourceKey = sameLoadData.a;
               Cu dataFetcher = sameLoadData.c;
               callback.b(sourceKey, data, dataFetcher, dataFetcher.d(), sameFetcher.g);
            }
            return;
         }
      }
   }

   /**
    * Once the task completes, first is removed from the map in second, whatever the task's result.
    */
   @Override
   public void d(FN0 task) {
      ((Map)((C21)this.second).b).remove((JN0)this.first);
   }

   /**
    * Returns a cached hex string when one exists. Otherwise it borrows a container from the pool,
    * feeds the key into its digest, hex-encodes the bytes and returns the container in finally.
    * The cache lock is not held during the computation, so two threads may both compute one key,
    * and each stores its result.
    */
   public String computeDigest(d20 key) {
      String digestHex;
      synchronized ((N70)this.first) {
         digestHex = (String)((N70)this.first).a(key);
      }

      if (digestHex == null) {
         GB0 container = (GB0)((E81)this.second).a();

         try {
            key.a(container.a);
            byte[] digest = container.a.digest();
            char[] hexChars = rV0.b;
            synchronized (hexChars) {
               for (int index = 0; index < digest.length; ++index) {
                  byte value = digest[index];
                  // Each byte yields two characters: first the high nibble, then the low one, so a
                  // byte of 0x3F gives alphabet[3] then alphabet[15].
                  int charIndex = index * 2;
                  char[] alphabet = rV0.a;
                  hexChars[charIndex] = alphabet[(value & 255) >>> 4];
                  hexChars[charIndex + 1] = alphabet[value & 15];
               }

               // new String copies the whole shared buffer, so that buffer's length must be
               // exactly twice the digest length. The lock on it keeps concurrent encodings from
               // mixing characters.
               digestHex = new String(hexChars);
            }
         } finally {
            ((E81)this.second).release(container);
         }
      }

      synchronized ((N70)this.first) {
         ((N70)this.first).f(key, digestHex);
         return digestHex;
      }
   }

   /**
    * Same steps as computeDigest, for e20 keys, using the FB0 containers and vV0's buffers.
    */
   public String computeHash(e20 key) {
      String digestHex;
      synchronized ((N70)this.first) {
         digestHex = (String)((N70)this.first).a(key);
      }

      if (digestHex == null) {
         FB0 container = (FB0)((E81)this.second).a();

         try {
            key.a(container.a);
            byte[] digest = container.a.digest();
            char[] hexChars = vV0.b;
            synchronized (hexChars) {
               for (int index = 0; index < digest.length; ++index) {
                  byte value = digest[index];
                  int charIndex = index * 2;
                  char[] alphabet = vV0.a;
                  hexChars[charIndex] = alphabet[(value & 255) >>> 4];
                  hexChars[charIndex + 1] = alphabet[value & 15];
               }

               digestHex = new String(hexChars);
            }
         } finally {
            ((E81)this.second).release(container);
         }
      }

      synchronized ((N70)this.first) {
         ((N70)this.first).f(key, digestHex);
         return digestHex;
      }
   }

   public String getStringResource(String resourceName) {
      String packageName = (String)this.second;
      Resources resources = (Resources)this.first;
      int identifier = resources.getIdentifier(resourceName, "string", packageName);
      // getIdentifier returns 0 when no string of that name exists in the package, and that case
      // gives null instead of throwing.
      return identifier == 0 ? null : resources.getString(identifier);
   }

   @Override
   public String toString() {
      // Kind 26 prints its two slots as lower and upper bounds; every other kind falls back to
      // Object.toString.
      switch (this.kind) {
         case 26:
            StringBuilder builder = new StringBuilder("Bounds{lower=");
            builder.append((OV) this.first);
            builder.append(" upper=");
            builder.append((OV) this.second);
            builder.append("}");
            return builder.toString();
         default:
            return super.toString();
      }
   }

   /**
    * Returns the distinct tags of one work spec, or an empty list when there are none. A null id
    * goes through query.m instead of binding a string. The cursor is closed and the query released
    * in finally, even when reading fails.
    */
   public ArrayList getTagsForWorkSpec(String id) {
      MA0 query = MA0.d(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
      if (id == null) {
         query.m(1);
      } else {
         query.q(1, id);
      }
      KA0 database = (WorkDatabase_Impl)this.first;
      database.b();
      Cursor cursor = database.g(query);

      ArrayList tags;
      try {
         tags = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            tags.add(cursor.getString(0));
         }
      } finally {
         cursor.close();
         query.s();
      }

      return tags;
   }
}
