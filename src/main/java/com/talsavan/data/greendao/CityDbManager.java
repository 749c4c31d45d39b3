/*
 * Keeps one process-wide handle to a per-login SQLite database of cities and runs inserts and
 * queries on it off the main thread. init opens a greenDAO DevOpenHelper on a file named from the
 * login id. Each public operation first checks isInit, then builds a fresh DaoSession from that
 * helper inside an RxJava Observable. The work runs on the io scheduler, and results reach the
 * caller's Consumer on the Android main thread. init must run before any operation; after close2,
 * the operations return without doing anything until init is called again.
 */
package com.talsavan.data.greendao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.talsavan.data.greendao.entity.CityInfoEntity;
import com.talsavan.data.greendao.gen.CityInfoEntityDao;
import com.talsavan.data.greendao.gen.DaoMaster;
import com.talsavan.data.greendao.gen.DaoSession;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class CityDbManager {
    /**
     * Created lazily by getInstance and shared by all callers, so the helper, context and loginId
     * below are global state.
     */
    private static CityDbManager instance;
    private Context context = null;
    /**
     * Zero means no database is open; init refuses values of zero or below, so a stored non-zero
     * value is positive.
     */
    private int loginId = 0;
    private String tag = CityDbManager.class.toString();
    //获取最大值
    public static long maxValue = 9000000000000000000L;
    /**
     * Non-null exactly while a database is open; isInit and checkInit both test it.
     */
    private DaoMaster.DevOpenHelper openHelper = null;


    public static CityDbManager getInstance() {
        // The check outside the lock skips synchronization once the instance exists; the second
        // check inside stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (CityDbManager.class) {
                if (instance == null) {
                    instance = new CityDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * 判断是否初始化过
     *
     * @return true表示已初始化、false表示未初始化
     */
    public boolean isInit() {
        // Timber.tag sets a tag for the next log call only, which is why each log here and below
        // is preceded by its own tag call.
        Timber.tag("db");
        Timber.d("DB 判断初始化");
        return openHelper != null;
    }

    /**
     * Closes the open helper and forgets the context and login id, so the next init with any
     * arguments opens a database again; when nothing is open it does nothing.
     */
    public void close2() {
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;

            context = null;
            loginId = 0;
            Timber.tag("db");
            Timber.d("DB close() ");
        }
    }

    /**
     * 初始化
     */
    public void init(Context context, int loginId) {
        Timber.tag("db");
        Timber.d("initDbHelp");
        // A null context or a login id of zero or below throws before any state changes, so a
        // rejected init leaves an already open database in place.
        if (context == null || loginId <= 0) {
            Timber.tag("db");
            Timber.d("DB init,exception , loginId = " + loginId);
            throw new RuntimeException("#DBInterface# init DB exception!");
        }
        // 前后数据不一致，切换不同的db
        if (this.context != context || this.loginId != loginId) {
            // 按照不同loginId打开不同的数据库，先关闭之前的db
            close2();
            // 记录数据
            this.context = context;
            // The context was compared by reference, so calling init again with the same login id
            // but another Context object also closes and reopens the same file.
            this.loginId = loginId;
            Timber.tag("db");
            Timber.d("DB init,loginId = " + loginId);
            // For loginId 42 this gives db_meme_42.db, so each login keeps its own file.
            String descDbName = "db_meme_" + loginId + ".db";
            // The helper opens the file only on the first get...Database call, and runs onCreate
            // at that point for a new file.
            openHelper = new DaoMaster.DevOpenHelper(context, descDbName, null);
        }
    }

    /**
     * 判断是否初始化
     */
    private void checkInit() {
        // Throws instead of returning quietly like the public methods; inside an Observable the
        // exception goes to that subscription's error path.
        if (openHelper == null) {
            Timber.tag("db");
            Timber.d(tag, "DBInterface#isInit not success or start,cause by openHelper is null");
            throw new RuntimeException("DBInterface#isInit not success or start,cause by openHelper is null");
        }
    }

    /**
     * 获取只读的会话
     */
    private DaoSession getReadableSession() {
        // Each call builds a new DaoMaster and DaoSession, so entities cached by one session's
        // identity scope are not shared with the next call; the SQLiteDatabase itself is opened
        // once by the helper and reused.
        checkInit();
        SQLiteDatabase db = openHelper.getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * 获取可写的会话
     */
    private DaoSession getWritableSession() {
        checkInit();
        SQLiteDatabase db = openHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * 批量插入城市数据
     */
    @SuppressLint("CheckResult")
    public void insertCities(List<CityInfoEntity> cities, Consumer<List<CityInfoEntity>> consumer) {


        //如果DB未初始化DBHelp 则直接return
        if (!CityDbManager.getInstance().isInit()) {
            // The consumer is not called on this path.
            return;
        }

        //判断集合不为null和size大于0
        if (cities == null || cities.size() <= 0) {
            // A null or empty list likewise returns without touching the database.
            return;
        }

        //emitter发送者：可以发送事件给接收器
        Observable.create(new ObservableOnSubscribe<List<CityInfoEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CityInfoEntity>> emitter) throws Exception {

                // Runs on an io thread because of subscribeOn below; observeOn sends anything
                // emitted back to the main thread.
                DaoSession daoSession = CityDbManager.this.getWritableSession();
                //可写的会话dao执行插入多个对象的方法
                daoSession.getCityInfoEntityDao().insertInTx(cities);
                Timber.tag("db");
                Timber.d("插入已服务城市数据成功!");
            }


        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(consumer, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.tag("db");
                Timber.e(throwable, "insert cities failed");
            }
        });
    }

    /**
     * 通过城市名查询城市
     *
     * @param name
     * @param consumer
     */
    @SuppressLint("CheckResult")
    public void queryCityByName(final String name, Consumer<CityInfoEntity> consumer) {
        // 验证是否初始化了db,如果没有，直接return
        if (!CityDbManager.getInstance().isInit()) {
            return;
        }

        // TextUtils.isEmpty treats both null and "" as empty; either returns without calling the
        // consumer.
        if (TextUtils.isEmpty(name)) {
            return;
        }

        // The match is exact on the CNAME column with limit(1), so when several rows share a name
        // only the first row SQLite returns is sent. When nothing matches, a new CityInfoEntity is
        // emitted instead, since RxJava 2 rejects null in onNext; that empty entity stands for no
        // match.
        Observable.create(new ObservableOnSubscribe<CityInfoEntity>() {
            @Override
            public void subscribe(ObservableEmitter<CityInfoEntity> emitter) throws Exception {
                //声明对象防止报空
                CityInfoEntity userInfo = null;
                List<CityInfoEntity> userInfos;
                DaoSession daoSession = CityDbManager.this.getWritableSession();
                //按城市名查询，只取一条
                userInfos = daoSession.getCityInfoEntityDao().queryBuilder().where(CityInfoEntityDao.Properties.cname.eq(name))
                        .limit(1)
                        //返回获取到的值
                        .list();

                //判断返回的值不为null和大于0，
                if (userInfos != null && userInfos.size() > 0) {
                    //返回获取对象的第一个值
                    userInfo = userInfos.get(0);
                    //将对象返回给定义的泛型对象中去
                    emitter.onNext(userInfo);
                } else {
                    //没有查到时发送空对象，防止异常产生
                    emitter.onNext(new CityInfoEntity());
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(consumer);


    }

    /**
     * 查询所有城市
     *
     * @param consumer
     */
    @SuppressLint("CheckResult")
    public void queryAllCities(Consumer<List<CityInfoEntity>> consumer) {
        // 验证是否初始化了db,如果没有，直接return
        if (!CityDbManager.getInstance().isInit()) {
            // As in the other methods, an uninitialized database returns without calling the
            // consumer.
            return;
        }


        // subscribe gets only a success Consumer here, so any exception from the session or the
        // query goes to RxJavaPlugins.onError.
        Observable.create(new ObservableOnSubscribe<List<CityInfoEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CityInfoEntity>> emitter) throws Exception {
                List<CityInfoEntity> cityInfos;
                // A read-only session is enough for the full-table list, which has no ordering
                // clause.
                DaoSession daoSession = CityDbManager.this.getReadableSession();
                cityInfos = daoSession.getCityInfoEntityDao().queryBuilder()
                        //返回获取到的值
                        .list();


                //判断返回的值不为null和大于0，
                if (cityInfos != null && cityInfos.size() > 0) {
                    //返回获取到的全部集合
                    emitter.onNext(cityInfos);
                } else {
                    // An empty table answers an empty list, so that callers can fill it.
                    emitter.onNext(new ArrayList<CityInfoEntity>());
                }

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(consumer);


    }
}
