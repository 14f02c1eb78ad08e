/*
 * Stores offer pages and their server offers in a Room database, and reads one page back together
 * with every offer whose offerPageId matches it. Writes go through two insertion adapters built
 * once in the constructor; each insert method wraps its adapter call in its own transaction. A
 * load runs the page query lazily inside an RxJava Single. It first gathers the page ids from the
 * cursor into a map of empty lists, then lets the private relation fetch fill those lists with a
 * second IN query, and finally builds the result from the first cursor row. Both the public
 * methods and the relation fetch share the one RoomDatabase held in __db.
 */
package alvovan.kids.learning.games.room.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvovan.lib.data.entity.OfferPage;
import com.alvovan.lib.data.entity.OfferPageWithOffers;
import com.alvovan.lib.data.entity.ServerOffer;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Extends the abstract OfferPageDao and carries no mutable state beyond the database and the two
 * reusable adapters, so one instance can serve every call made against the same database.
 */
public final class OfferPageDao_Impl extends OfferPageDao {
  /**
   * Database every statement runs against; transactions, queries and both adapters all use this
   * same instance.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert statement for OfferPages, kept for the lifetime of the DAO so the SQL is
   * prepared against the same database each time.
   */
  private final EntityInsertionAdapter<OfferPage> __insertionAdapterOfOfferPage;

  /**
   * Reusable insert statement for the Offers table, used only by dbInsertAll.
   */
  private final EntityInsertionAdapter<ServerOffer> __insertionAdapterOfServerOffer;

  /**
   * Builds both adapters up front; nothing touches the database until one of the DAO methods is
   * called.
   */
  public OfferPageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfferPage = new EntityInsertionAdapter<OfferPage>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE makes SQLite skip a row that breaks a table constraint, such as a
        // duplicate key, without raising an error, so re-inserting a page with an existing id
        // leaves the stored row unchanged.
        return "INSERT OR IGNORE INTO `OfferPages` (`id`,`portraitTopImage`,`topImage`,`portraitBottomImage`,`bottomImage`,`backgroundImage`,`portraitBackgroundImage`,`modelName`,`layout`,`name`,`title`,`annualAsMonth`,`footer`,`buttonText`,`video`,`active`,`audio`,`description`,`appStage`,`preselectedOffer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfferPage value) {
        // Parameter indexes are 1-based and must follow the column order in the INSERT above;
        // adding or moving a column means renumbering every bind after it. Nullable text goes in
        // as SQL NULL rather than a string.
        stmt.bindLong(1, value.getId());
        if (value.getPortraitTopImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPortraitTopImage());
        }
        if (value.getTopImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTopImage());
        }
        if (value.getPortraitBottomImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPortraitBottomImage());
        }
        if (value.getBottomImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBottomImage());
        }
        if (value.getBackgroundImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBackgroundImage());
        }
        if (value.getPortraitBackgroundImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPortraitBackgroundImage());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModelName());
        }
        // layout is a primitive, so it is bound directly with no null branch.
        stmt.bindLong(9, value.getLayout());
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // load path turns any non-zero value back into true.
        _tmp = value.getAnnualAsMonth() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getFooter() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFooter());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getButtonText());
        }
        if (value.getVideo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVideo());
        }
        final int _tmp_1;
        _tmp_1 = value.getActive() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        if (value.getAudio() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAudio());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDescription());
        }
        // appStage and preselectedOffer are primitive ints bound as longs, so they can never be
        // NULL in the stored row.
        stmt.bindLong(19, value.getAppStage());
        stmt.bindLong(20, value.getPreselectedOffer());
      }
    };
    // Same pattern as the page adapter, for offers; the offer's own id and its offerPageId link
    // are both written here, and the load path later groups offers by that link column.
    this.__insertionAdapterOfServerOffer = new EntityInsertionAdapter<ServerOffer>(__db) {
      @Override
      public String createQuery() {
        // Also INSERT OR IGNORE, so within one dbInsertAll call an offer that clashes with an
        // existing row is dropped while the rest of the list is still written.
        return "INSERT OR IGNORE INTO `Offers` (`portraitTopImage`,`topImage`,`portraitBottomImage`,`bottomImage`,`sku`,`currency`,`modelName`,`description`,`title`,`buttonText`,`trialDays`,`showTotal`,`price`,`interval`,`id`,`offerPageId`,`formattedText`,`fontSize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerOffer value) {
        // The order of these binds matches the column list in the INSERT, which puts the id
        // columns near the end (15 and 16) rather than first.
        if (value.getPortraitTopImage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPortraitTopImage());
        }
        if (value.getTopImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopImage());
        }
        if (value.getPortraitBottomImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPortraitBottomImage());
        }
        if (value.getBottomImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBottomImage());
        }
        if (value.getSku() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSku());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrency());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModelName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getButtonText());
        }
        // trialDays and showTotal are primitive ints and are always bound, never NULL.
        stmt.bindLong(11, value.getTrialDays());
        stmt.bindLong(12, value.getShowTotal());
        // price is a double and goes in as a REAL value.
        stmt.bindDouble(13, value.getPrice());
        if (value.getInterval() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInterval());
        }
        // Column 15 is the offer's own id and column 16 the page it belongs to; swapping these
        // would attach offers to the wrong page on load.
        stmt.bindLong(15, value.getId());
        stmt.bindLong(16, value.getOfferPageId());
        if (value.getFormattedText() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFormattedText());
        }
        // fontSize is read from the entity as a float and stored through bindDouble; the load path
        // narrows it back with getFloat.
        stmt.bindDouble(18, value.getFontSize());
      }
    };
  }

  /**
   * Inserts a single page in its own transaction. A page that clashes with a stored row is
   * silently ignored.
   */
  @Override
  public void dbInsert(final OfferPage offerPage) {
    // Throws if called from inside a suspending transaction, keeping this blocking write out of
    // that context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful below is skipped and the finally block ends the
      // transaction without committing, so nothing is written.
      __insertionAdapterOfOfferPage.insert(offerPage);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure; the commit only happens when setTransactionSuccessful
      // was reached first.
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so an exception on any element rolls back every
   * offer in the call. Ignored conflicts are not exceptions and do not roll back the others. An
   * empty list writes nothing and still commits.
   */
  @Override
  public void dbInsertAll(final List<ServerOffer> offers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter iterates the list and executes the one prepared statement once per offer.
      __insertionAdapterOfServerOffer.insert(offers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a Single that, on each subscription, reads the page with the given id and its offers.
   * Example: dbLoadOfferPage(7) with no row 7 emits an EmptyResultSetException error; with row 7
   * and three offers whose offerPageId is 7, it emits a result holding that page and those three
   * offers.
   */
  @Override
  public Single<OfferPageWithOffers> dbLoadOfferPage(final int id) {
    final String _sql = "SELECT * FROM OfferPages WHERE id = ?";
    // Takes a query object from Room's pool sized for one argument; it is returned to the pool in
    // finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Nothing runs until subscription, and the bound statement is captured by the callable so each
    // resubscription repeats the same query.
    return RxRoom.createSingle(new Callable<OfferPageWithOffers>() {
      @Override
      public OfferPageWithOffers call() throws Exception {
        // Passes true where the relation fetch passes false; this cursor is walked twice, once for
        // keys and once to build the result.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Every column is resolved by name before reading; a missing column throws here rather
          // than returning a partial page.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortraitTopImage = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitTopImage");
          final int _cursorIndexOfTopImage = CursorUtil.getColumnIndexOrThrow(_cursor, "topImage");
          final int _cursorIndexOfPortraitBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitBottomImage");
          final int _cursorIndexOfBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomImage");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
          final int _cursorIndexOfPortraitBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitBackgroundImage");
          final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
          final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAnnualAsMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "annualAsMonth");
          final int _cursorIndexOfFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "footer");
          final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAppStage = CursorUtil.getColumnIndexOrThrow(_cursor, "appStage");
          final int _cursorIndexOfPreselectedOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "preselectedOffer");
          // Maps each page id to the list that will hold its offers; the relation fetch fills
          // these lists in place.
          final LongSparseArray<ArrayList<ServerOffer>> _collectionOffers = new LongSparseArray<ArrayList<ServerOffer>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            // A repeated id reuses the list already stored for it, so each key is queried only
            // once.
            ArrayList<ServerOffer> _tmpOffersCollection = _collectionOffers.get(_tmpKey);
            if (_tmpOffersCollection == null) {
              _tmpOffersCollection = new ArrayList<ServerOffer>();
              _collectionOffers.put(_tmpKey, _tmpOffersCollection);
            }
          }
          // Rewinds the cursor to before the first row after the key pass.
          _cursor.moveToPosition(-1);
          // Must run before the result is built, since the lists read back below are only filled
          // by this call.
          __fetchRelationshipOffersAscomAlvovanLibDataEntityServerOffer(_collectionOffers);
          final OfferPageWithOffers _result;
          // Only the first row is turned into the result; an empty cursor leaves the result null.
          if(_cursor.moveToFirst()) {
            final OfferPage _tmpOfferPage;
            // A page object is created unless every one of its columns is NULL, in which case the
            // page is null but the offers are still attached.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPortraitTopImage) && _cursor.isNull(_cursorIndexOfTopImage) && _cursor.isNull(_cursorIndexOfPortraitBottomImage) && _cursor.isNull(_cursorIndexOfBottomImage) && _cursor.isNull(_cursorIndexOfBackgroundImage) && _cursor.isNull(_cursorIndexOfPortraitBackgroundImage) && _cursor.isNull(_cursorIndexOfModelName) && _cursor.isNull(_cursorIndexOfLayout) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfAnnualAsMonth) && _cursor.isNull(_cursorIndexOfFooter) && _cursor.isNull(_cursorIndexOfButtonText) && _cursor.isNull(_cursorIndexOfVideo) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfAudio) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAppStage) && _cursor.isNull(_cursorIndexOfPreselectedOffer))) {
              _tmpOfferPage = new OfferPage();
              final int _tmpId;
              // The id is read with getInt although it was collected as a long key above, so the
              // page id is held as an int.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _tmpOfferPage.setId(_tmpId);
              final String _tmpPortraitTopImage;
              if (_cursor.isNull(_cursorIndexOfPortraitTopImage)) {
                _tmpPortraitTopImage = null;
              } else {
                _tmpPortraitTopImage = _cursor.getString(_cursorIndexOfPortraitTopImage);
              }
              _tmpOfferPage.setPortraitTopImage(_tmpPortraitTopImage);
              final String _tmpTopImage;
              if (_cursor.isNull(_cursorIndexOfTopImage)) {
                _tmpTopImage = null;
              } else {
                _tmpTopImage = _cursor.getString(_cursorIndexOfTopImage);
              }
              _tmpOfferPage.setTopImage(_tmpTopImage);
              final String _tmpPortraitBottomImage;
              if (_cursor.isNull(_cursorIndexOfPortraitBottomImage)) {
                _tmpPortraitBottomImage = null;
              } else {
                _tmpPortraitBottomImage = _cursor.getString(_cursorIndexOfPortraitBottomImage);
              }
              _tmpOfferPage.setPortraitBottomImage(_tmpPortraitBottomImage);
              final String _tmpBottomImage;
              if (_cursor.isNull(_cursorIndexOfBottomImage)) {
                _tmpBottomImage = null;
              } else {
                _tmpBottomImage = _cursor.getString(_cursorIndexOfBottomImage);
              }
              _tmpOfferPage.setBottomImage(_tmpBottomImage);
              final String _tmpBackgroundImage;
              if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
                _tmpBackgroundImage = null;
              } else {
                _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
              }
              _tmpOfferPage.setBackgroundImage(_tmpBackgroundImage);
              final String _tmpPortraitBackgroundImage;
              if (_cursor.isNull(_cursorIndexOfPortraitBackgroundImage)) {
                _tmpPortraitBackgroundImage = null;
              } else {
                _tmpPortraitBackgroundImage = _cursor.getString(_cursorIndexOfPortraitBackgroundImage);
              }
              _tmpOfferPage.setPortraitBackgroundImage(_tmpPortraitBackgroundImage);
              final String _tmpModelName;
              if (_cursor.isNull(_cursorIndexOfModelName)) {
                _tmpModelName = null;
              } else {
                _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
              }
              _tmpOfferPage.setModelName(_tmpModelName);
              final int _tmpLayout;
              _tmpLayout = _cursor.getInt(_cursorIndexOfLayout);
              _tmpOfferPage.setLayout(_tmpLayout);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpOfferPage.setName(_tmpName);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              _tmpOfferPage.setTitle(_tmpTitle);
              final boolean _tmpAnnualAsMonth;
              final int _tmp;
              // Any non-zero stored value becomes true, matching the 1/0 written by the insert
              // adapter.
              _tmp = _cursor.getInt(_cursorIndexOfAnnualAsMonth);
              _tmpAnnualAsMonth = _tmp != 0;
              _tmpOfferPage.setAnnualAsMonth(_tmpAnnualAsMonth);
              final String _tmpFooter;
              if (_cursor.isNull(_cursorIndexOfFooter)) {
                _tmpFooter = null;
              } else {
                _tmpFooter = _cursor.getString(_cursorIndexOfFooter);
              }
              _tmpOfferPage.setFooter(_tmpFooter);
              final String _tmpButtonText;
              if (_cursor.isNull(_cursorIndexOfButtonText)) {
                _tmpButtonText = null;
              } else {
                _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
              }
              _tmpOfferPage.setButtonText(_tmpButtonText);
              final String _tmpVideo;
              if (_cursor.isNull(_cursorIndexOfVideo)) {
                _tmpVideo = null;
              } else {
                _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
              }
              _tmpOfferPage.setVideo(_tmpVideo);
              final boolean _tmpActive;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp_1 != 0;
              _tmpOfferPage.setActive(_tmpActive);
              final String _tmpAudio;
              if (_cursor.isNull(_cursorIndexOfAudio)) {
                _tmpAudio = null;
              } else {
                _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
              }
              _tmpOfferPage.setAudio(_tmpAudio);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              _tmpOfferPage.setDescription(_tmpDescription);
              final int _tmpAppStage;
              _tmpAppStage = _cursor.getInt(_cursorIndexOfAppStage);
              _tmpOfferPage.setAppStage(_tmpAppStage);
              final int _tmpPreselectedOffer;
              _tmpPreselectedOffer = _cursor.getInt(_cursorIndexOfPreselectedOffer);
              _tmpOfferPage.setPreselectedOffer(_tmpPreselectedOffer);
            }  else  {
              _tmpOfferPage = null;
            }
            // Looks the offers up again by the same id column; if no list was stored, an empty one
            // is used so the result never carries a null list.
            ArrayList<ServerOffer> _tmpOffersCollection_1 = _collectionOffers.get(_cursor.getLong(_cursorIndexOfId));
            if (_tmpOffersCollection_1 == null) {
              _tmpOffersCollection_1 = new ArrayList<ServerOffer>();
            }
            // Pairs the page, possibly null, with its offers, possibly empty.
            _result = new OfferPageWithOffers(_tmpOfferPage,_tmpOffersCollection_1);
          } else {
            _result = null;
          }
          // A Single must emit a value or an error, so an empty result set is reported as
          // EmptyResultSetException, with the SQL text in the message.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          // Offers keep the order in which the relation query returned them, since it has no ORDER
          // BY.
          return _result;
        } finally {
          // The cursor is closed on every path, including the thrown empty-result error.
          _cursor.close();
        }
      }

      // Hands the pooled query back to Room once the callable is garbage collected, so the
      // statement stays usable for every resubscription until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, since every column maps to a string, a number or a 1/0 boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each list in _map with the offers whose offerPageId equals that list's key, using an IN
   * query. Results are written into the lists the caller already holds; the method returns
   * nothing.
   */
  private void __fetchRelationshipOffersAscomAlvovanLibDataEntityServerOffer(
      final LongSparseArray<ArrayList<ServerOffer>> _map) {
    // No keys means no query; the lists, if any, stay as they are.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit SQLite's bind parameter limit.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch map holds the same list objects as _map, so a recursive call fills the caller's
      // lists directly.
      LongSparseArray<ArrayList<ServerOffer>> _tmpInnerMap = new LongSparseArray<ArrayList<ServerOffer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // Walks _map in its key order and flushes a batch each time it reaches the limit. Example:
      // for a limit of 999 and 2,100 keys, this calls itself with 999, 999 and then 102 keys.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // Each recursive call has at most the limit in keys, so it takes the single-query path
          // below and never splits again.
          __fetchRelationshipOffersAscomAlvovanLibDataEntityServerOffer(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ServerOffer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; when the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no empty call is made.
      if(_tmpIndex > 0) {
        __fetchRelationshipOffersAscomAlvovanLibDataEntityServerOffer(_tmpInnerMap);
      }
      // All keys were handled by the batches, so this call must not also run the unsplit query
      // below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `portraitTopImage`,`topImage`,`portraitBottomImage`,`bottomImage`,`sku`,`currency`,`modelName`,`description`,`title`,`buttonText`,`trialDays`,`showTotal`,`price`,`interval`,`id`,`offerPageId`,`formattedText`,`fontSize` FROM `Offers` WHERE `offerPageId` IN (");
    final int _inputSize = _map.size();
    // Adds one comma-separated placeholder per key, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no other arguments, so the argument count is just the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the same order the placeholders were written, starting at index 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Passes false for the copy flag, since this cursor is read only once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The lookup is non-throwing; if the link column is absent, the method returns and every
      // list stays empty, with the cursor still closed by the finally block.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "offerPageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPortraitTopImage = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitTopImage");
      final int _cursorIndexOfTopImage = CursorUtil.getColumnIndexOrThrow(_cursor, "topImage");
      final int _cursorIndexOfPortraitBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitBottomImage");
      final int _cursorIndexOfBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomImage");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
      final int _cursorIndexOfTrialDays = CursorUtil.getColumnIndexOrThrow(_cursor, "trialDays");
      final int _cursorIndexOfShowTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "showTotal");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOfferPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerPageId");
      final int _cursorIndexOfFormattedText = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedText");
      final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
      // Each row is routed to the list for its offerPageId; several rows with one key all append
      // to the same list.
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<ServerOffer> _tmpRelation = _map.get(_tmpKey);
        // Skips a row whose key has no list in _map.
        if (_tmpRelation != null) {
          final String _tmpPortraitTopImage;
          if (_cursor.isNull(_cursorIndexOfPortraitTopImage)) {
            _tmpPortraitTopImage = null;
          } else {
            _tmpPortraitTopImage = _cursor.getString(_cursorIndexOfPortraitTopImage);
          }
          final String _tmpTopImage;
          if (_cursor.isNull(_cursorIndexOfTopImage)) {
            _tmpTopImage = null;
          } else {
            _tmpTopImage = _cursor.getString(_cursorIndexOfTopImage);
          }
          final String _tmpPortraitBottomImage;
          if (_cursor.isNull(_cursorIndexOfPortraitBottomImage)) {
            _tmpPortraitBottomImage = null;
          } else {
            _tmpPortraitBottomImage = _cursor.getString(_cursorIndexOfPortraitBottomImage);
          }
          final String _tmpBottomImage;
          if (_cursor.isNull(_cursorIndexOfBottomImage)) {
            _tmpBottomImage = null;
          } else {
            _tmpBottomImage = _cursor.getString(_cursorIndexOfBottomImage);
          }
          final String _tmpSku;
          if (_cursor.isNull(_cursorIndexOfSku)) {
            _tmpSku = null;
          } else {
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
          }
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final String _tmpModelName;
          if (_cursor.isNull(_cursorIndexOfModelName)) {
            _tmpModelName = null;
          } else {
            _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpButtonText;
          if (_cursor.isNull(_cursorIndexOfButtonText)) {
            _tmpButtonText = null;
          } else {
            _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
          }
          final int _tmpTrialDays;
          // trialDays, showTotal, price, id and offerPageId are read without NULL checks, so a
          // NULL stored in one of them reads as zero.
          _tmpTrialDays = _cursor.getInt(_cursorIndexOfTrialDays);
          final int _tmpShowTotal;
          _tmpShowTotal = _cursor.getInt(_cursorIndexOfShowTotal);
          final double _tmpPrice;
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
          final String _tmpInterval;
          if (_cursor.isNull(_cursorIndexOfInterval)) {
            _tmpInterval = null;
          } else {
            _tmpInterval = _cursor.getString(_cursorIndexOfInterval);
          }
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpOfferPageId;
          _tmpOfferPageId = _cursor.getInt(_cursorIndexOfOfferPageId);
          final String _tmpFormattedText;
          if (_cursor.isNull(_cursorIndexOfFormattedText)) {
            _tmpFormattedText = null;
          } else {
            _tmpFormattedText = _cursor.getString(_cursorIndexOfFormattedText);
          }
          final float _tmpFontSize;
          // fontSize was bound as a double and is narrowed back to a float here.
          _tmpFontSize = _cursor.getFloat(_cursorIndexOfFontSize);
          // Constructor arguments follow the SELECT column order; the offer is added to its page's
          // list in cursor order.
          _tmpRelation.add(new ServerOffer(_tmpPortraitTopImage,_tmpTopImage,_tmpPortraitBottomImage,_tmpBottomImage,_tmpSku,_tmpCurrency,_tmpModelName,_tmpDescription,_tmpTitle,_tmpButtonText,_tmpTrialDays,_tmpShowTotal,_tmpPrice,_tmpInterval,_tmpId,_tmpOfferPageId,_tmpFormattedText,_tmpFontSize));
        }
      }
    } finally {
      // Closes the cursor even if reading a row throws.
      _cursor.close();
    }
  }
}
