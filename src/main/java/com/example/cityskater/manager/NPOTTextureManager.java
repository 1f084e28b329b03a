/*
 * Builds the AndEngine texture atlases for each screen of the game and moves them on and off the
 * GPU: the loading splash, main menu, level selection, gameplay and game over. Each screen has a
 * prepare method that points the global asset base path at that screen's folder, cuts its images
 * into regions on a BuildableBitmapTextureAtlas and packs them with the Black Pawn builder.
 * Separate load and unload methods then move that atlas on and off the GPU; the splash atlas is
 * instead built and loaded in one call. Each gameplay terrain image gets its own atlas, registered
 * by key in two shared maps, and only the terrain types named in GameManager's current child list
 * are loaded or unloaded. Screen code reads the public region and font fields directly, so a
 * prepare method must run before its fields or its load method are used, and every method is
 * synchronized on the manager.
 */
package com.example.cityskater.manager;

import com.example.cityskater.CitySkater;
import com.example.cityskater.common.Utility;
import com.example.cityskater.parsing.Child;

import java.util.HashMap;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.color.Color;

public class NPOTTextureManager {

    /**
     * Game activity whose texture manager and asset manager back every atlas and asset read here;
     * set once in the constructor and never replaced.
     */
    private CitySkater citySkater;

    //to index all the terrain textures (key is in form of "terrain_"+ textureNo)
    public HashMap<String, ITextureRegion> terrainTextureMap;
    /**
     * Terrain atlases under the same keys as terrainTextureMap, e.g. "terrain_1a". loadGameTexture
     * and unloadGameTexture look child types up here so that only the terrain textures a level
     * uses reach the GPU. prepareGameTexture fills it, so lookups before that call find nothing.
     */
    public HashMap<String, BuildableBitmapTextureAtlas> buildableTextureMap;

    //loading assets
    private BuildableBitmapTextureAtlas loadingTextureAtlas;
    /**
     * Set by loadSplashTexture; its atlas is on the GPU only between loadSplashTexture and
     * unloadSplashTexture.
     */
    public ITextureRegion loadingBgRegion;
    /**
     * Both fonts are made in loadSplashTexture from the same font file in packed yellow, at sizes
     * 32 and 52; unloadSplashTexture does not touch them.
     */
    public Font chalkDustFont;
    public Font chalkDustLargeFont;

    //game assets
    private BuildableBitmapTextureAtlas gameTextureAtlas;
    /**
     * The regions from here to dummyRegion are packed into gameTextureAtlas by prepareGameTexture.
     * The exceptions are transparentBgRegion and terrainSampleRegion, which come from
     * Utility.loadRepeatingTexture and so are not loaded or unloaded with that atlas.
     */
    public ITextureRegion gameBgRegion;
    public ITextureRegion buildingRegion;
    public ITextureRegion buildingBackRegion;
    /**
     * One sheet cut into 10 columns by 6 rows, 60 frames in all.
     */
    public ITiledTextureRegion characterTileRegion;
    public ITextureRegion upBtnRegion;
    public ITextureRegion upBtnPressedRegion;
    public ITextureRegion endTrackRegion;
    public ITextureRegion startTrackRegion;
    public ITextureRegion backBtnRegion;
    public ITextureRegion transparentBgRegion;


    /**
     * Numbered object sprites; each number matches its asset file name object_<n>.png.
     */
    public ITextureRegion object2Region;
    public ITextureRegion object5Region;
    public ITextureRegion object11Region;
    public ITextureRegion object13Region;
    public ITextureRegion object16Region;
    public ITextureRegion object17Region;
    public ITextureRegion object18Region;
    public ITextureRegion object22Region;
    public ITextureRegion object25Region;
    public ITextureRegion object3Region;
    public ITextureRegion object4Region;
    public ITextureRegion object6Region;
    public ITextureRegion object9Region;

    /**
     * A 64 by 64 repeating texture from Utility.loadRepeatingTexture; it is in neither terrain
     * map.
     */
    public ITextureRegion terrainSampleRegion;

    public ITextureRegion coinRegion;
    /**
     * Tile counts: the coin sheet is 10 by 2 (20 frames), fire is 10 by 1 (10 frames) and aero is
     * 3 by 3 (9 frames).
     */
    public ITiledTextureRegion coinTileRegion;
    public ITiledTextureRegion fireTileRegion;
    public ITiledTextureRegion aeroTileRegion;
    public ITextureRegion barrelRegion;
    public ITextureRegion dummyRegion;



    /**
     * One atlas per terrain image, each sized for that single image; the two halves of one terrain
     * use the suffixes a and b. All are built in prepareGameTexture, but each is loaded only when
     * a level's child list names it.
     */
    private BuildableBitmapTextureAtlas terrainTextureAtlas1a, terrainTextureAtlas1b, terrainTextureAtlas2a, terrainTextureAtlas2b,
            terrainTextureAtlas3a, terrainTextureAtlas3b, terrainTextureAtlas4a, terrainTextureAtlas4b, terrainTextureAtlas5a, terrainTextureAtlas5b,
            terrainTextureAtlas6a, terrainTextureAtlas6b, terrainTextureAtlas7a, terrainTextureAtlas7b, terrainTextureAtlas8, terrainTextureAtlas9,
            terrainTextureAtlas10, terrainTextureAtlas13, terrainTextureAtlas14;




    //level selection texture
    private BuildableBitmapTextureAtlas levelSelectionTextureAtlas;
    /**
     * Filled by prepareLevelSelectionTexture; starTileRegion holds two tiles side by side.
     */
    public ITextureRegion levelSelectBgRegion;
    public ITextureRegion levelSelectLblRegion;
    public ITextureRegion levelSelectBtnRegion;
    public ITiledTextureRegion starTileRegion;


    //main menu texture
    private BuildableBitmapTextureAtlas mainMenuTextureAtlas;
    /**
     * Filled by prepareMainMenuTexture; soundTileRegion is a sheet of 2 columns by 1 row.
     */
    public ITextureRegion mainMenuBgRegion;
    public ITextureRegion gameNameLblRegion;
    public ITextureRegion skaterLblRegion;
    public ITextureRegion playBtnRegion;
    public ITiledTextureRegion soundTileRegion;




    //game over texture
    private BuildableBitmapTextureAtlas gameOverTextureAtlas;
    /**
     * Filled by prepareGameOverTexture; all ten regions share gameOverTextureAtlas, so they are
     * loaded and unloaded together.
     */
    public ITextureRegion gameOverBgRegion;
    public ITextureRegion charLevelCompleteRegion;
    public ITextureRegion charLevelFailRegion;
    public ITextureRegion completeLblRegion;
    public ITextureRegion failLblRegion;
    public ITextureRegion levelLblRegion;
    public ITextureRegion starRegion;
    public ITextureRegion restartBtnRegion;
    public ITextureRegion nextLevelBtnRegion;
    public ITextureRegion menuBtnRegion;






    /**
     * Only stores the activity and creates the two empty terrain maps; no atlas exists until a
     * prepare method or loadSplashTexture runs.
     */
    public NPOTTextureManager(CitySkater citySkater)
    {
        this.citySkater = citySkater;
        terrainTextureMap = new HashMap<String, ITextureRegion>();
        buildableTextureMap = new HashMap<String, BuildableBitmapTextureAtlas>();
    }

    /**
     * Builds and loads the splash atlas in one step, so there is no separate prepare method;
     * unloadSplashTexture is its only counterpart.
     */
    public synchronized void loadSplashTexture(){
        // The base path is static and shared by every createFromAsset call, so it must be set
        // before the region below; each prepare method resets it to its own folder.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("loading/");
        loadingTextureAtlas = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        loadingBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingTextureAtlas, citySkater.getAssets(), "bg/loadingbg.png");

        chalkDustFont = Utility.loadCustomFont(32, Color.YELLOW_ARGB_PACKED_INT, "fonts/ChalkDust.TTF", citySkater);
        chalkDustLargeFont = Utility.loadCustomFont(52, Color.YELLOW_ARGB_PACKED_INT, "fonts/ChalkDust.TTF", citySkater);
        try {
            // The builder arguments are border spacing 0, 1 pixel of spacing between sources and 0
            // padding. build throws if the sources cannot fit into 1024 by 1024; the catch only
            // prints the trace, and load on the next line is then skipped.
            loadingTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            loadingTextureAtlas.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
    }
    public synchronized void unloadSplashTexture(){
        // Requires loadSplashTexture to have run first, since until then the atlas field is null.
        loadingTextureAtlas.unload();
    }


    /**
     * Creates and builds every terrain atlas and the shared game atlas, but loads none of them;
     * loadGameTexture does that for each level. Terrains go in small batches: create an atlas,
     * register it in buildableTextureMap, cut its region, put the region in terrainTextureMap,
     * then build the whole batch in one try.
     */
    public synchronized void prepareGameTexture(){

        // Asset paths passed to createFromAsset below, including terrain/..., resolve under this
        // folder.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");

        //for on-demand texture loading: terrain 1 (made of texture_1b and texture_1a)
        terrainTextureAtlas1a = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 2035, 1500, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Registered before build, so the key is present in the map even if the build below
        // throws.
        buildableTextureMap.put("terrain_1a", terrainTextureAtlas1a);
        ITextureRegion terrainRegion1a = BitmapTextureAtlasTextureRegionFactory.createFromAsset(terrainTextureAtlas1a, citySkater.getAssets(), "terrain/track_1a.png");

        //for on-demand texture loading: terrain 8
        terrainTextureAtlas8 = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 2025, 500, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        buildableTextureMap.put("terrain_8", terrainTextureAtlas8);
        ITextureRegion terrainRegion8 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(terrainTextureAtlas8 , citySkater.getAssets(), "terrain/track_8.png");


        // Uses the same key as buildableTextureMap, so one child type finds both its atlas and its
        // region.
        terrainTextureMap.put("terrain_1a",terrainRegion1a );
        terrainTextureMap.put("terrain_8", terrainRegion8);

        try {
            // Inside one try, a throw from the first build skips the second one; the next batch's
            // try still runs.
            terrainTextureAtlas1a.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            terrainTextureAtlas8.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));

        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }

        //for on-demand texture loading: terrain 1 (other half)
        terrainTextureAtlas1b = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 2035, 1100, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        buildableTextureMap.put("terrain_1b", terrainTextureAtlas1b);
        ITextureRegion terrainRegion1b = BitmapTextureAtlasTextureRegionFactory.createFromAsset(terrainTextureAtlas1b, citySkater.getAssets(), "terrain/track_1b.png");

        //for on-demand texture loading: terrain 2 (made of texture_2a and texture_2b)
        terrainTextureAtlas2a = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 2035, 800, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        buildableTextureMap.put("terrain_2a", terrainTextureAtlas2a);
        // Terrain 2a is built alongside 1b, so a batch does not follow terrain numbering, only the
        // order of these steps.
        ITextureRegion terrainRegion2a = BitmapTextureAtlasTextureRegionFactory.createFromAsset(terrainTextureAtlas2a, citySkater.getAssets(), "terrain/track_2a.png");

        //add immediately into hashes
        terrainTextureMap.put("terrain_1b",terrainRegion1b );
        terrainTextureMap.put("terrain_2a", terrainRegion2a);

        try {
            terrainTextureAtlas1b.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            terrainTextureAtlas2a.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }

        //for on-demand texture loading: terrain 2 (other half)
        terrainTextureAtlas2b = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 2035, 1400, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        buildableTextureMap.put("terrain_2b", terrainTextureAtlas2b);
        ITextureRegion terrainRegion2b = BitmapTextureAtlasTextureRegionFactory.createFromAsset(terrainTextureAtlas2b, citySkater.getAssets(), "terrain/track_2b.png");

        //for on-demand texture loading: terrain 6 (made of texture_6a and texture_6b)
        terrainTextureAtlas6a = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 2035, 600, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        buildableTextureMap.put("terrain_6a", terrainTextureAtlas6a);
        ITextureRegion terrainRegion6a = BitmapTextureAtlasTextureRegionFactory.createFromAsset(terrainTextureAtlas6a, citySkater.getAssets(), "terrain/track_6a.png");

        //add immediately into hashes
        terrainTextureMap.put("terrain_2b",terrainRegion2b );
        terrainTextureMap.put("terrain_6a", terrainRegion6a);

        try {
            terrainTextureAtlas2b.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            terrainTextureAtlas6a.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }

        //for on-demand texture loading: terrain 3 (made of texture_3a and texture_3b)
        terrainTextureAtlas3a = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 2035, 749, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        buildableTextureMap.put("terrain_3a", terrainTextureAtlas3a);
        ITextureRegion terrainRegion3a = BitmapTextureAtlasTextureRegionFactory.createFromAsset(terrainTextureAtlas3a, citySkater.getAssets(), "terrain/track_3a.png");


        //for on-demand texture loading: terrain 3 (other half)
        terrainTextureAtlas3b = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 2026, 800, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        buildableTextureMap.put("terrain_3b", terrainTextureAtlas3b);
        ITextureRegion terrainRegion3b = BitmapTextureAtlasTextureRegionFactory.createFromAsset(terrainTextureAtlas3b, citySkater.getAssets(), "terrain/track_3b.png");

        // Loaded in the middle of the terrain-3 batch but not part of it; neither the map entries
        // nor the builds around it refer to this region.
        terrainSampleRegion =  Utility.loadRepeatingTexture(64, 64, "terrain/track_sample.png", citySkater);
        //add immediately into hashes
        terrainTextureMap.put("terrain_3a", terrainRegion3a );
        terrainTextureMap.put("terrain_3b", terrainRegion3b);

        try {
            terrainTextureAtlas3a.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            terrainTextureAtlas3b.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }


        //for on-demand texture loading: terrain 10
        terrainTextureAtlas10 = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 1479, 650, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        buildableTextureMap.put("terrain_10", terrainTextureAtlas10);
        ITextureRegion terrainRegion10 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(terrainTextureAtlas10, citySkater.getAssets(), "terrain/track_10.png");

        //for on-demand texture loading: terrain 14
        terrainTextureAtlas14 = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 138, 500, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        buildableTextureMap.put("terrain_14", terrainTextureAtlas14);
        ITextureRegion terrainRegion14 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(terrainTextureAtlas14, citySkater.getAssets(), "terrain/track_14.png");

        //for on-demand texture loading: terrain 4b
        terrainTextureAtlas4b = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 2035, 500, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        buildableTextureMap.put("terrain_4b", terrainTextureAtlas4b);
        ITextureRegion terrainRegion4b = BitmapTextureAtlasTextureRegionFactory.createFromAsset(terrainTextureAtlas4b, citySkater.getAssets(), "terrain/track_4b.png");

        //for on-demand texture loading: terrain 9
        terrainTextureAtlas9 = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 871, 800, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        buildableTextureMap.put("terrain_9", terrainTextureAtlas9);
        ITextureRegion terrainRegion9 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(terrainTextureAtlas9, citySkater.getAssets(), "terrain/track_9.png");

        //add immediately to hashes
        terrainTextureMap.put("terrain_10", terrainRegion10 );
        terrainTextureMap.put("terrain_14", terrainRegion14);
        terrainTextureMap.put("terrain_4b", terrainRegion4b );
        terrainTextureMap.put("terrain_9", terrainRegion9);

        try {
            // Four atlases share one try: a throw on terrain 10 leaves 14, 4b and 9 unbuilt.
            terrainTextureAtlas10.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            terrainTextureAtlas14.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            terrainTextureAtlas4b.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            terrainTextureAtlas9.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }

        //for on-demand texture loading: terrain 7 (made of texture_7a and texture_7b)
        terrainTextureAtlas7a = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 2035, 850, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        buildableTextureMap.put("terrain_7a", terrainTextureAtlas7a);
        ITextureRegion terrainRegion7a = BitmapTextureAtlasTextureRegionFactory.createFromAsset(terrainTextureAtlas7a, citySkater.getAssets(), "terrain/track_7a.png");

        //for on-demand texture loading: terrain 7 (other half)
        terrainTextureAtlas7b = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 2035, 800, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        buildableTextureMap.put("terrain_7b", terrainTextureAtlas7b);
        ITextureRegion terrainRegion7b= BitmapTextureAtlasTextureRegionFactory.createFromAsset(terrainTextureAtlas7b, citySkater.getAssets(), "terrain/track_7b.png");

        //add immediately to hashes
        terrainTextureMap.put("terrain_7a", terrainRegion7a );
        terrainTextureMap.put("terrain_7b", terrainRegion7b);

        try {
            terrainTextureAtlas7a.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            terrainTextureAtlas7b.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }

        //for on-demand texture loading: terrain 13
        terrainTextureAtlas13 = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 1057, 500, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        buildableTextureMap.put("terrain_13", terrainTextureAtlas13);
        ITextureRegion terrainRegion13 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(terrainTextureAtlas13, citySkater.getAssets(), "terrain/track_13.png");

        //for on-demand texture loading: terrain 4a
        terrainTextureAtlas4a = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 2035, 687, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        buildableTextureMap.put("terrain_4a", terrainTextureAtlas4a);
        ITextureRegion terrainRegion4a = BitmapTextureAtlasTextureRegionFactory.createFromAsset(terrainTextureAtlas4a, citySkater.getAssets(), "terrain/track_4a.png");

        //for on-demand texture loading: terrain 5a
        terrainTextureAtlas5a = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 2035, 800, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        buildableTextureMap.put("terrain_5a", terrainTextureAtlas5a);
        ITextureRegion terrainRegion5a = BitmapTextureAtlasTextureRegionFactory.createFromAsset(terrainTextureAtlas5a, citySkater.getAssets(), "terrain/track_5a.png");


        //add immediately into hashes
        terrainTextureMap.put("terrain_13", terrainRegion13);
        terrainTextureMap.put("terrain_4a", terrainRegion4a);
        terrainTextureMap.put("terrain_5a", terrainRegion5a);

        try {
            terrainTextureAtlas13.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            terrainTextureAtlas4a.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            terrainTextureAtlas5a.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }

        //for on-demand texture loading: terrain 5b
        terrainTextureAtlas5b = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 2035, 900, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        buildableTextureMap.put("terrain_5b", terrainTextureAtlas5b);
        ITextureRegion terrainRegion5b = BitmapTextureAtlasTextureRegionFactory.createFromAsset(terrainTextureAtlas5b, citySkater.getAssets(), "terrain/track_5b.png");

        //for on-demand texture loading: terrain 6b
        terrainTextureAtlas6b = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 2036, 1002, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        buildableTextureMap.put("terrain_6b", terrainTextureAtlas6b);
        ITextureRegion terrainRegion6b = BitmapTextureAtlasTextureRegionFactory.createFromAsset(terrainTextureAtlas6b, citySkater.getAssets(), "terrain/track_6b.png");

        //add to hashes
        terrainTextureMap.put("terrain_5b", terrainRegion5b);
        terrainTextureMap.put("terrain_6b", terrainRegion6b);

        try {
            terrainTextureAtlas5b.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            terrainTextureAtlas6b.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }

        // A 2048 by 2048 atlas for everything in the gameplay scene except terrain; all of these
        // sources must fit together, or the build below throws.
        gameTextureAtlas = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        gameBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "bg/gamebg.png");
        buildingRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "bg/building.png");
        buildingBackRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "bg/building_back.png");
        // Tile size is the sheet's size divided by 10 columns and 6 rows.
        characterTileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, citySkater.getAssets(), "character/character_animation.png",  10, 6);


        upBtnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "buttons/up_btn.png");
        upBtnPressedRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "buttons/up_btn_pressed.png");
        endTrackRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/end_track.png");
        startTrackRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/start_track.png");
        backBtnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "buttons/back_btn.png");
        // This is a separate texture from Utility rather than a region of gameTextureAtlas, so
        // unloadGameTexture does not unload it.
        transparentBgRegion = Utility.loadRepeatingTexture(64, 64, "bg/transparentbg.png", citySkater);

        object2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/object_2.png");
        object5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/object_5.png");
        object11Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/object_11.png");
        object13Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/object_13.png");
        object16Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/object_16.png");
        object17Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/object_17.png");
        object18Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/object_18.png");
        object22Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/object_22.png");
        object25Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/object_25.png");

        object3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/object_3.png");
        object4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/object_4.png");
        object6Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/object_6.png");
        object9Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/object_9.png");

        coinRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/coin.png");
        // A 3 by 3 sheet, giving 9 frames.
        aeroTileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/aerosheet.png", 3, 3);
        barrelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/barrel.png");
        coinTileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/coinsheet.png", 10, 2);
        fireTileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/firesheet.png", 10, 1);
        dummyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, citySkater.getAssets(), "objects/dummy.png");

        try {
            // Uses a source padding of 1 where the terrain atlases use 0. The atlas is only built
            // here; it reaches the GPU in loadGameTexture.
            gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }


    }

    //unloads the game atlas and the terrain atlases used by the current child list
    public synchronized void unloadGameTexture(){


        // Unloads the shared atlas first; the terrain pass below depends on GameManager still
        // holding the child list that was loaded.
        gameTextureAtlas.unload();

        //get list of childlist to get list of textures to unload
        if(GameManager.getInstance().getChildList() != null)
            for(Child childObj: GameManager.getInstance().getChildList()) {
                // An exact key match, e.g. type "terrain_4a"; object types are never keys in this
                // map, so they fall through to the flip test.
                if(buildableTextureMap.containsKey(childObj.getType()))
                    buildableTextureMap.get(childObj.getType()).unload();
                else if(childObj.getType().contains("_flip") && childObj.getType().contains("terrain")) {
                    // For example, "terrain_3b_flip" splits to ["terrain_3b"] because String.split
                    // drops trailing empty strings, and that base atlas is unloaded; flipped and
                    // plain uses share one atlas.
                    String[] typeArr = childObj.getType().split("_flip");
                    buildableTextureMap.get(typeArr[0]).unload();
                }

            }

    }

    //loads the game atlas and the textures needed by the current child list
    public synchronized void loadGameTexture(){
       // Requires prepareGameTexture to have run and GameManager's child list to be non-null,
       // since the list is iterated here without a null check.
       gameTextureAtlas.load();


            for(Child childObj: GameManager.getInstance().getChildList()) {

               // Same exact-key lookup as unloadGameTexture. A type shared by several children
               // calls load on its atlas once for each child.
               if(buildableTextureMap.containsKey(childObj.getType()))
                   buildableTextureMap.get(childObj.getType()).load();
               else if(childObj.getType().contains("_flip") && !childObj.getType().contains("object")){
                   //for flipped terrains
                   String[] typeArr = childObj.getType().split("_flip");
                   // For example, "terrain_7a_flip" yields the key "terrain_7a", whose atlas is
                   // the one prepareGameTexture registered for the unflipped terrain.
                   buildableTextureMap.get(typeArr[0]).load();

               }

            }


    }



    /**
     * Follows the same pattern as the other prepare methods, but uses a 1024 by 1024 atlas with
     * TextureOptions.DEFAULT instead of bilinear premultiplied alpha.
     */
    public synchronized void prepareLevelSelectionTexture(){
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("levelselection/");
        levelSelectionTextureAtlas = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
        levelSelectBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectionTextureAtlas, citySkater.getAssets(), "bg/levelselectbg.png");
        levelSelectBtnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectionTextureAtlas, citySkater.getAssets(), "button/levelbtn.png");
        levelSelectLblRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectionTextureAtlas, citySkater.getAssets(), "label/selectlevellbl.png");
        // Two frames cut from one image: 2 columns, 1 row.
        starTileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelSelectionTextureAtlas, citySkater.getAssets(), "label/startile.png", 2, 1);

        try {
            // Spacing 1 and padding 0, the same as the terrain atlases; a throw is only printed,
            // and loadLevelSelectionTexture would then load an unbuilt atlas.
            levelSelectionTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
    }

    public synchronized void loadLevelSelectionTexture(){
        // Requires prepareLevelSelectionTexture first, since the atlas field is null before it
        // runs.
        levelSelectionTextureAtlas.load();
    }

    public synchronized void unloadLevelSelectionTexture(){
        // Leaves the atlas object and the region fields in place, so a later
        // loadLevelSelectionTexture reuses them without another prepare.
        levelSelectionTextureAtlas.unload();
    }


    /**
     * Builds a 2048 by 2048 atlas for the menu background, the two title labels, the play button
     * and the sound tile sheet.
     */
    public synchronized void prepareMainMenuTexture(){

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("mainmenu/");
        mainMenuTextureAtlas = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mainMenuBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainMenuTextureAtlas, citySkater.getAssets(), "bg/mainmenubg.png");
        gameNameLblRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainMenuTextureAtlas, citySkater.getAssets(), "label/game_name.png");
        skaterLblRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainMenuTextureAtlas, citySkater.getAssets(), "label/skater.png");
        playBtnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainMenuTextureAtlas, citySkater.getAssets(), "button/play.png");
        // Two frames in 2 columns by 1 row.
        soundTileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mainMenuTextureAtlas, citySkater.getAssets(), "button/soundtile.png", 2, 1);

        try {
            // Padding 1, as in the game and game-over atlases.
            mainMenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
    }

    public synchronized void loadMainMenuTexture(){
        // Requires prepareMainMenuTexture first; the atlas field is null until then.
        mainMenuTextureAtlas.load();
    }

    public synchronized void unloadMainMenuTexture(){
        // Does not clear the menu regions, so calling loadMainMenuTexture again needs no new
        // prepare.
        mainMenuTextureAtlas.unload();
    }


    /**
     * Packs all ten game-over regions into one 1024 by 1024 atlas, with both the complete and the
     * failed variants prepared together.
     */
    public synchronized void prepareGameOverTexture(){

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gameover/");
        gameOverTextureAtlas = new BuildableBitmapTextureAtlas(citySkater.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        gameOverBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTextureAtlas, citySkater.getAssets(), "bg/gameoverbg.png");
        charLevelFailRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTextureAtlas, citySkater.getAssets(), "label/charlevelfailed.png");
        charLevelCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTextureAtlas, citySkater.getAssets(), "label/charlevelcomplete.png");
        completeLblRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTextureAtlas, citySkater.getAssets(), "label/complete.png");
        failLblRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTextureAtlas, citySkater.getAssets(), "label/failed.png");
        levelLblRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTextureAtlas, citySkater.getAssets(), "label/level.png");
        starRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTextureAtlas, citySkater.getAssets(), "label/star.png");
        // The three buttons are read from button/ and all other images from label/ or bg/ under
        // the gameover folder set above.
        menuBtnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTextureAtlas, citySkater.getAssets(), "button/btn_menu.png");
        nextLevelBtnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTextureAtlas, citySkater.getAssets(), "button/btn_next.png");
        restartBtnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameOverTextureAtlas, citySkater.getAssets(), "button/btn_replay.png");

        try {
            // Padding 1, as in the game and main-menu atlases; if the ten sources do not fit, the
            // trace is printed and the atlas stays unbuilt.
            gameOverTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
    }

    public synchronized void loadGameOverTexture(){
        // Requires prepareGameOverTexture first; the atlas field is null until then.
        gameOverTextureAtlas.load();
    }

    public synchronized void unloadGameOverTexture(){
        // Only the GPU copy goes away; the atlas object and its regions remain for the next
        // loadGameOverTexture.
        gameOverTextureAtlas.unload();
    }



}
