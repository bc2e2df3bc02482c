/*
 * Android activity that starts the game and acts as its platform handler for Google Play Games
 * sign-in, achievements, leaderboards and AppLovin ads. Sign-in results arrive in
 * onActivityResult, which builds the games clients through onConnected; while the achievements and
 * leaderboards clients are null the player counts as signed out. Progress counted in the
 * NinjaProgressTracker singleton is sent as achievement increments, stage unlocks and a
 * leaderboard score on connect or on request, and handed back to the tracker to save when it
 * cannot be sent. The showAchievements and showLeaderboard flags remember a screen request that
 * had to start sign-in, so the screen opens once sign-in succeeds. Rewarded video outcomes are
 * written into tracker flags for watched, skipped, in progress and unable to connect.
 */
package com.lanrelor.ninjavszombies;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import game.support.NinjaProgressTracker;

import java.util.Map;

public class AndroidLauncher extends AndroidApplication implements GlobalHandler {
	
	/**
	 * Activity context kept for building toasts inside anonymous Runnables, where this would refer
	 * to the Runnable.
	 */
	private Context con = this;
	
	/**
	 * Built once in onCreate; signIn, signInSilently and signOut all go through it.
	 */
	private GoogleSignInClient mGoogleSignInClient;
	/**
	 * The players, achievements and leaderboards clients are set together in onConnected and
	 * cleared together in onDisconnected, and isSignedIn needs all three to be non-null.
	 */
	private PlayersClient mPlayersClient;
	private AchievementsClient mAchievementsClient;
	private LeaderboardsClient mLeaderboardsClient;
	private GamesClient mGamesClient;
	
	private InterstitialAd mInterstitialAd;	
	private RewardedVideoAd mRewardedVideoAd;
	/**
	 * Created and first preloaded in onCreate, then preloaded again after each outcome so the next
	 * show can find a video ready.
	 */
	private AppLovinIncentivizedInterstitial rewardedVideo;
	
	/**
	 * Latest interstitial delivered to interstitialLoadListener; it is null after a show until the
	 * next load arrives.
	 */
	private AppLovinAd loadedAd;

	/**
	 * Set when a request for the achievements screen had to start sign-in first; onActivityResult
	 * reopens the screen after a successful sign-in, and showAchievements clears it again.
	 */
	private boolean showAchievements = false;
	private boolean showLeaderboard = false;

	/**
	 * Tags the interactive sign-in intent so onActivityResult can tell its result apart from the
	 * games screens.
	 */
	private static final int RC_SIGN_IN = 9001;
	/**
	 * Tags the achievements and leaderboard screens; their result is checked only for a required
	 * reconnect.
	 */
	private static final int RC_UNUSED = 5001;

	/**
	 * Starts the interactive Google sign-in screen, whose outcome arrives later in
	 * onActivityResult under RC_SIGN_IN. When offline it returns without starting anything.
	 */
	@Override
	public void signIn() {	
		
		if(!isOnline()) return;
		Intent intent = mGoogleSignInClient.getSignInIntent();
		startActivityForResult(intent, RC_SIGN_IN);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A successful sign-in builds the clients, clears the declined flag and then opens
		// whichever screen was waiting for it.
		if (requestCode == RC_SIGN_IN) {
			Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
			try {
				// getResult throws ApiException when sign-in did not succeed, which sends control
				// to the catch branch.
				GoogleSignInAccount account = task.getResult(ApiException.class);
				onConnected(account);	
				NinjaProgressTracker.getInstance().setSignInDeclined(false);
				// Each show method clears its own flag on entry, and now that a client exists it
				// opens the screen instead of starting sign-in again.
				if(showAchievements) {
					showAchievements();
				}
				if(showLeaderboard) {
					showLeaderboard();
				}
			} catch (ApiException apiException) {
				// A failed interactive sign-in is recorded as declined in the tracker.
				onDisconnected();
				NinjaProgressTracker.getInstance().setSignInDeclined(true);
			}
		} else if (requestCode == RC_UNUSED) {
			// A reconnect-required result from a games screen means the session is no longer
			// usable, so the clients are dropped and sign-in is marked declined, as for a failed
			// sign-in.
			if (resultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) {
				onDisconnected();
				NinjaProgressTracker.getInstance().setSignInDeclined(true);
			}
		}
	}
	
	/**
	 * Connects without showing any UI when it can, and falls back to the interactive signIn screen
	 * when the silent request fails. When offline it does nothing.
	 */
	@Override
	public void signInSilently() {	
		
		if(!isOnline()) return;
		
		GoogleSignInOptions signInOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;

		GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);

		// An account that already holds the games scopes is connected, and no silent request is
		// made.
		if (GoogleSignIn.hasPermissions(account, signInOptions.getScopeArray())) {
			onConnected(account);
		} else {
			mGoogleSignInClient.silentSignIn().addOnCompleteListener(this,
					new OnCompleteListener<GoogleSignInAccount>() {
				@Override
				public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
					// Success clears the declined flag, as an interactive sign-in does.
					if (task.isSuccessful()) {
						onConnected(task.getResult());
						NinjaProgressTracker.getInstance().setSignInDeclined(false);
					} else {
						onDisconnected();
						// Unlike a failed interactive sign-in, this failure does not mark the
						// tracker as declined; it opens the sign-in screen instead.
						signIn();
					}
				}
			});
		}
	}
	
	/**
	 * Acts only when signed in. The clients are cleared and sign-in is marked declined once the
	 * sign-out task completes, whether or not it succeeded.
	 */
	@Override
	public void signOut() {		
		
		if(!isSignedIn()) return;

		mGoogleSignInClient.signOut().addOnCompleteListener(this,
				new OnCompleteListener<Void>() {
			@Override
			public void onComplete(@NonNull Task<Void> task) {
				onDisconnected();
				NinjaProgressTracker.getInstance().setSignInDeclined(true);
			}
		});
	}
	
	/**
	 * Needs both a cached Google account and the three clients built by onConnected. An account
	 * cached from an earlier run therefore still counts as signed out until signInSilently or
	 * signIn connects it.
	 */
	@Override
	public boolean isSignedIn() {
		return GoogleSignIn.getLastSignedInAccount(this) != null && mAchievementsClient != null && mLeaderboardsClient != null && mPlayersClient != null;
	}

	/**
	 * Builds the games clients for the account, attaches Play Games popups to the activity's
	 * content view at top centre, and pushes any progress waiting in the tracker.
	 */
	private void onConnected(GoogleSignInAccount googleSignInAccount) {
		mAchievementsClient = Games.getAchievementsClient(this, googleSignInAccount);
		mLeaderboardsClient = Games.getLeaderboardsClient(this, googleSignInAccount);
		mPlayersClient = Games.getPlayersClient(this, googleSignInAccount);
		mGamesClient = Games.getGamesClient(this, googleSignInAccount);
		mGamesClient.setViewForPopups(findViewById(android.R.id.content));
		mGamesClient.setGravityForPopups(Gravity.TOP | Gravity.CENTER_HORIZONTAL);		

		mPlayersClient.getCurrentPlayer()
		.addOnCompleteListener(new OnCompleteListener<Player>() {
			@Override
			public void onComplete(@NonNull Task<Player> task) {
			}
		});

		// Runs only after the clients are assigned, because pushAccomplishments checks isSignedIn
		// and sends through these clients.
		if(hasAccomplishments()) pushAccomplishments();
	}

	/**
	 * Clearing these three makes isSignedIn false and sends later show requests back through
	 * signIn.
	 */
	private void onDisconnected() {
		mAchievementsClient = null;
		mLeaderboardsClient = null;
		mPlayersClient = null;
	}
	
	/**
	 * Toasts must be shown on the UI thread, so the message is posted there and callers need not
	 * be on that thread.
	 */
	@Override
	public void toast(final String message) {
		runOnUiThread(new Runnable() {
		    public void run() {
		    	Toast.makeText(con, message, Toast.LENGTH_LONG).show();
		    }
		});
	}
	
	/**
	 * Opens the Play Games achievements screen. When offline it only shows a toast; without a
	 * client it starts sign-in and sets the flag, so onActivityResult reopens the screen after a
	 * successful sign-in.
	 */
	@Override
	public void showAchievements() {
		
		if(!isOnline()) {
			toast("Unable to connect to server. Please try again later.");
			return;
		}
			
		// Cleared first so that a request that does reach the screen is not repeated after some
		// later sign-in.
		showAchievements = false;			
		
		if (mAchievementsClient == null) {
			signIn();
			showAchievements = true;
			return;
		}

		mAchievementsClient.getAchievementsIntent()
		.addOnSuccessListener(new OnSuccessListener<Intent>() {
			@Override
			public void onSuccess(Intent intent) {
				startActivityForResult(intent, RC_UNUSED);
			}

		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(@NonNull Exception e) {
				// If the screen intent cannot be fetched, sign-in starts again with the flag set,
				// so the screen opens once sign-in succeeds.
				showAchievements = true;
				signIn();
			}
		});
	}

	/**
	 * Sends the tracker's progress to Play Games. Each positive counter becomes one achievement
	 * increment and is then reset, each completed stage unlocks its achievement and is marked
	 * pushed, and a positive score is submitted and then reset. When offline or signed out nothing
	 * is sent and saveIncrementalAchievements is called instead.
	 */
	@Override
	public void pushAccomplishments() {
		
		NinjaProgressTracker tracker = NinjaProgressTracker.getInstance();
		
		if(!isOnline() || !isSignedIn()) {
			tracker.saveIncrementalAchievements();
			return;
		}
		
		// For example, 7 knife kills become a single increment of 7 on the knife achievement, and
		// the counter then drops to zero so the next push does not send them again.
		if(tracker.getKnifeKills() > 0) {
			mAchievementsClient.increment(getString(R.string.achievement_knife_expert), tracker.getKnifeKills());
			tracker.resetKnifeKills();
		}
		
		if(tracker.getSwordKills() > 0) {
			mAchievementsClient.increment(getString(R.string.achievement_sword_master), tracker.getSwordKills());
			tracker.resetSwordKills();
		}

		if(tracker.getZombieKills() > 0) {
			mAchievementsClient.increment(getString(R.string.achievement_zombie_slayer), tracker.getZombieKills());
			tracker.resetZombieKills();
		}

		if(tracker.getTimesRevived() > 0) {
			mAchievementsClient.increment(getString(R.string.achievement_lazarus), tracker.getTimesRevived());
			tracker.resetTimesRevived();
		}

		// The unlock is sent whenever the stage is completed, even when it was pushed before; the
		// pushed flags are read only by hasAccomplishments.
		if(tracker.isFactoryCompleted()) {
			mAchievementsClient.unlock(getString(R.string.achievement_factory_stage_completed));
			tracker.setFactoryCompletedPushed(true);
		}

		if(tracker.isGraveyardCompleted()) {
			mAchievementsClient.unlock(getString(R.string.achievement_graveyard_stage_completed));
			tracker.setGraveyardCompletedPushed(true);
		}
		
		if(tracker.isDungeonCompleted()) {
			mAchievementsClient.unlock(getString(R.string.achievement_dungeon_stage_completed));
			tracker.setDungeonCompletedPushed(true);
		}

		if(tracker.isForestCompleted()) {
			mAchievementsClient.unlock(getString(R.string.achievement_forest_stage_completed));
			tracker.setForestCompletedPushed(true);
		}

		// Resetting after submission means each score is submitted only once.
		if(tracker.getCurrentScore() > 0) {
			mLeaderboardsClient.submitScore(getString(R.string.leaderboard_top_ninjas), tracker.getCurrentScore());
			tracker.resetCurrentScore();
		}
		
	}

	/**
	 * Decides whether onConnected should push. For example, with every counter at zero, factory
	 * and graveyard pushed and dungeon not pushed, the result is whether the dungeon is completed,
	 * and the forest is not checked.
	 */
	private boolean hasAccomplishments() {
		NinjaProgressTracker tracker = NinjaProgressTracker.getInstance();
		if (tracker.getKnifeKills() <= 0 &&
				 tracker.getSwordKills() <= 0 &&
				 tracker.getZombieKills() <= 0 &&
				 tracker.getTimesRevived() <= 0 &&
				 tracker.isFactoryCompletedPushed()) {
			// the first stage whose completion has not been pushed yet decides
			if (!tracker.isGraveyardCompletedPushed()) return tracker.isGraveyardCompleted();
			if (!tracker.isDungeonCompletedPushed()) return tracker.isDungeonCompleted();
			if (!tracker.isForestCompletedPushed()) return tracker.isForestCompleted();
			return false;
		}
		// Reached when any counter is positive or the factory unlock is not yet pushed. Positive
		// counters are always worth a push.
		return tracker.isFactoryCompleted() || tracker.getKnifeKills() > 0 || tracker.getSwordKills() > 0
				|| tracker.getZombieKills() > 0 || tracker.getTimesRevived() > 0;
	}

	/**
	 * Opens the screen listing all leaderboards, with the same offline, missing-client and
	 * pending-flag handling as showAchievements.
	 */
	@Override
	public void showLeaderboard() {

		if(!isOnline()) {
			toast("Unable to connect to server. Please try again later.");
			return;
		}
		
		showLeaderboard = false;			

		if (mLeaderboardsClient == null) {
			signIn();
			showLeaderboard = true;
			return;
		}

		mLeaderboardsClient.getAllLeaderboardsIntent()
		.addOnSuccessListener(new OnSuccessListener<Intent>() {
			@Override
			public void onSuccess(Intent intent) {
				startActivityForResult(intent, RC_UNUSED);
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(@NonNull Exception e) {
				// As for achievements, the screen reopens after sign-in.
				showLeaderboard = true;
				signIn();
			}
		});
	}
	
	/**
	 * Any message delivered to this handler shows an interstitial; the message content is ignored.
	 */
	private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg)
        {
        	showInterstitialAd();        	
        }
    };
    
	/**
	 * The sign-in client and ad objects are created before initialize hands this activity to the
	 * game. The first interstitial load and rewarded video preload are requested right away, and
	 * the screen is kept on while the activity's window is showing.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		mGoogleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());		
		
        AppLovinSdk.initializeSdk(this);  
		AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, interstitialLoadListener);
		
        rewardedVideo = AppLovinIncentivizedInterstitial.create(this);
        // A null listener means no callback arrives; readiness is checked later with
        // isAdReadyToDisplay.
        rewardedVideo.preload(null);	
        
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// The game is given this activity as its handler for ads, sign-in, achievements and
		// toasts.
		initialize(new NinjaVsZombies(this), config);
	}
	
	public void loadInterstitialAd() {		
	    AdRequest adRequest = new AdRequest.Builder().build();	    
	    mInterstitialAd.loadAd(adRequest);
	}
	
	/**
	 * Stores each received interstitial for showInterstitialAd; a failed load leaves loadedAd as
	 * it was.
	 */
	private final AppLovinAdLoadListener interstitialLoadListener = new AppLovinAdLoadListener() {

		@Override
		public void adReceived(AppLovinAd ad) {
			loadedAd = ad;
		}

		@Override
		public void failedToReceiveAd(int errorCode) {
			
		}
	};

	/**
	 * A new interstitial view is created for every show from the stored ad.
	 */
	@Override
	public void showInterstitialAd() {		
		AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this).showAndRender(loadedAd);
		// A shown ad is used up, so the next one is loaded for the following request.
		loadedAd = null;
		AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, interstitialLoadListener);
	}
	
	/**
	 * Called after every rewarded video outcome so the next show is more likely to find a video
	 * ready.
	 */
	@Override
    public void loadRewardedVideoAd() {
		rewardedVideo.preload(null);
    }
    
	/**
	 * Plays a rewarded video when one is preloaded and reports the outcome through tracker flags;
	 * when none is ready, it reports that the server could not be reached.
	 */
	@Override
    public void showRewardedVideoAd() {
    	// The in-progress flag is set before showing. The declined, rejected, over-quota,
    	// unvalidated, verified and not-ready paths all clear it again.
    	if(rewardedVideo.isAdReadyToDisplay()) {
        	NinjaProgressTracker.getInstance().setRewardedVideoInProgress(true);
    		rewardedVideo.show(this, new AppLovinAdRewardListener() {
				@Override
				public void userDeclinedToViewAd(AppLovinAd ad) {
		           	 loadRewardedVideoAd();
		           	 // While the tracker reports a watched video, a decline is not counted as a
		           	 // skip; otherwise it is.
		           	 if(NinjaProgressTracker.getInstance().isRewardedVideoWatched()) {
		           		 NinjaProgressTracker.getInstance().setRewardedVideoSkipped(false);
		           	 } else {
		           		 NinjaProgressTracker.getInstance().setRewardedVideoSkipped(true);
		           	 }
		           	 NinjaProgressTracker.getInstance().setRewardedVideoInProgress(false);
				}

				@Override
				public void userRewardRejected(AppLovinAd ad, Map<String, String> response) {
		           	 loadRewardedVideoAd();
		           	 if(NinjaProgressTracker.getInstance().isRewardedVideoWatched()) {
		           		 NinjaProgressTracker.getInstance().setRewardedVideoSkipped(false);
		           	 } else {
		           		 NinjaProgressTracker.getInstance().setRewardedVideoSkipped(true);
		           	 }
		           	 NinjaProgressTracker.getInstance().setRewardedVideoInProgress(false);	
				}

				@Override
				public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {	
		           	 // Verification marks the video watched and not skipped before any coin bonus
		           	 // is added.
		           	 NinjaProgressTracker.getInstance().setRewardedVideoWatched(true);
		           	 NinjaProgressTracker.getInstance().setRewardedVideoSkipped(false);
		           	 NinjaProgressTracker.getInstance().setRewardedVideoInProgress(false);
		           	 // The 500-coin bonus is paid only for COINS_REWARD.
		           	 if(NinjaProgressTracker.getInstance().getCurrentReward() == NinjaProgressTracker.COINS_REWARD) NinjaProgressTracker.getInstance().addCoins(500);
		           	 loadRewardedVideoAd();		           	 
				}
				

				// A reward that cannot be granted ends the video as a rejected one does.
				@Override
				public void userOverQuota(AppLovinAd ad, Map<String, String> response) {
					userRewardRejected(ad, response);
				}
				@Override
				public void validationRequestFailed(AppLovinAd ad, int errorCode) {
					// No response map exists on this path, so null is passed on;
					// userRewardRejected does not read it.
					userRewardRejected(ad, null);
				}
    		}, null, new AppLovinAdDisplayListener() {
				@Override
				public void adDisplayed(AppLovinAd ad) {
				}
				@Override	
				public void adHidden(AppLovinAd ad) {
					// Closing the ad requests another preload, in addition to the one each reward
					// callback already requests.
					rewardedVideo.preload(null);
				}          
    		});
    	} else {
    		// With nothing ready, the toast and the flag updates run together on the UI thread, so
    		// the tracker flags change only when that thread runs this. A new preload is requested
    		// so a later attempt may find a video.
    		runOnUiThread(new Runnable() {
    			
    			@Override
    			public void run() {
    	        	Toast.makeText(con, "Unable to connect to server. Please try again later.", Toast.LENGTH_SHORT).show();	    				
					NinjaProgressTracker.getInstance().setUnableToConnect(true);
		        	NinjaProgressTracker.getInstance().setRewardedVideoInProgress(false);
		           	loadRewardedVideoAd();
    			}
    		});
    	}
    }
    
	/**
	 * Both lifecycle overrides only pass through to libGDX; no ad or sign-in state changes here.
	 */
	@Override
    public void onPause() {
    	super.onPause();
    }
    
	@Override
    public void onResume() {
    	super.onResume();
    }
    
	/**
	 * True when the active network is connected or still connecting, so a connection being set up
	 * counts as online; it is false when there is no active network.
	 */
	@Override
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null && ni.isConnectedOrConnecting()) return true;
        return false;
    }	

}
