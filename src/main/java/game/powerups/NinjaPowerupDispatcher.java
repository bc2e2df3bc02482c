/*
 * Pools power-ups and scatters them through the level. create picks a subclass by weighted chance.
 * addPowerUps tops the caller's list up to five pooled power-ups placed off the right of the
 * screen, and addPowerUp may drop one copied template above a given spot. The thunderInProgress
 * flag, set by the caller, keeps new thunders out, and NinjaProgressTracker supplies the player's
 * strength and the stop signal that the segment dispatcher raises near the level's end.
 */
package game.powerups;

import elneZo.elements.PowerUp;
import elneZo.elements.ScreenSize;
import elneZo.support.ObjectPool;

import game.support.NinjaProgressTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NinjaPowerupDispatcher extends ObjectPool<NinjaPowerUp>{

	/**
	 * Target size of the caller's list in addPowerUps.
	 */
	private static int MAX_POWERUPS = 5;
	private boolean thunderInProgress;
	private List<PowerUp> powerUpTypes = new ArrayList<PowerUp>();
	private Random rand = new Random();
	private NinjaCoin coin;
	private NinjaHealthPowerUp health;
	private NinjaKnifePowerUp knife;
	private NinjaShieldPowerUp shield;
	private NinjaThunderPowerUp thunder;
	
	
	public NinjaPowerupDispatcher(NinjaCoin coin, NinjaHealthPowerUp health, NinjaKnifePowerUp knife, NinjaShieldPowerUp shield, NinjaThunderPowerUp thunder)
	{
		this.coin = coin;
		this.health = health;
		this.knife = knife;
		this.shield = shield;
		this.thunder = thunder;
		// This order must match the NinjaPowerUp type constants, because createPowerUp uses one
		// random index both to pick a template and to compare against HEALTH_POWER.
		powerUpTypes.add(coin);
		powerUpTypes.add(health);
		powerUpTypes.add(knife);
		powerUpTypes.add(shield);
		powerUpTypes.add(thunder);
	}
	
	public void setThunderInProgress(boolean thunderInProgress)
	{
		this.thunderInProgress = thunderInProgress;
	}
	
	@Override
	protected NinjaPowerUp create()
	{
		// Odds: shield 1 in 300; otherwise half the draws give thunder 1 in 4 and coin 3 in 4, the
		// other half health, knife or thunder at 1 in 5 each and coin at 2 in 5, so roughly 57.5%
		// coin, 22.5% thunder, 10% health and 10% knife.
		if(rand.nextInt(300) == 12 )
		{
			return new NinjaShieldPowerUp(shield);
		}
		if(rand.nextBoolean())
		{
			if(rand.nextInt(4) == 2)
			{
				return new NinjaThunderPowerUp(thunder);
			}
			return new NinjaCoin(coin);
		}
		switch(rand.nextInt(5))
		{
		case 1:
			return new NinjaHealthPowerUp(health);
		case 2:
			return new NinjaKnifePowerUp(knife);
		case 3:
			// Only this path checks thunderInProgress; a thunder from the earlier branch is
			// swapped out later in addPowerUps.
			if(thunderInProgress)
			{
				return new NinjaKnifePowerUp(knife);
			}
			else
			{
				return new NinjaThunderPowerUp(thunder);
			}
		default:
			return new NinjaCoin(coin);
		}
	}
	
	public void addPowerUp(List<PowerUp> powerUps, float adjX, float adjY, float adjWidth)
	{
		
		// Half the calls add nothing; otherwise the copy is centred horizontally over the span
		// adjX to adjX + adjWidth.
		PowerUp newP = createPowerUp();
		if(newP != null)
		{
			newP.setX(adjX + adjWidth / 2.0f - newP.getWidth() / 2.0f);
			newP.setY(adjY);
			powerUps.add(newP);
		}
	}
	
	private PowerUp createPowerUp()
	{
		if(rand == null)
		{
			rand = new Random();
		}
		boolean createPowerUp = rand.nextBoolean();
		if(createPowerUp)
		{
			int type = rand.nextInt(powerUpTypes.size());
			if(NinjaProgressTracker.getInstance().getPlayer() != null)
			{
				if(type == NinjaPowerUp.HEALTH_POWER)
				{
					// A health pickup becomes a knife while the player is at full strength.
					if(NinjaProgressTracker.getInstance().getPlayer().getStrength() == NinjaProgressTracker.getInstance().getPlayerMaxStrength())
					{
						type = NinjaPowerUp.KNIFE_POWER;
					}
				}
			}
			type = type == powerUpTypes.size() ? type - 1 : type;
			return new PowerUp(powerUpTypes.get(type));
		}
		return null;
	}
	
	public void addPowerUps(List<PowerUp> powerUps)
	{
		if(NinjaProgressTracker.getInstance().getStopCoinDispatch())
		{
			return;
		}
		// Example: with two power-ups already in the list, three are checked out and appended.
		int diff = MAX_POWERUPS - powerUps.size();
		
		if(diff <= 0)
		{
			return;
		}
		NinjaPowerUp newP = null;
		if(rand == null)
		{
			rand = new Random();
		}
		
		//adjusting x start must be completely random so as not to get overlapped
		int adjX = rand.nextInt(5);
		for(int i = 0; i < diff; i++)
		{
			newP = checkOut();
			if(newP instanceof NinjaCoin)
			{
				newP.setCurrentAnimation("coin");
			}
			else if(newP instanceof NinjaHealthPowerUp)
			{
				newP.setCurrentAnimation("health");
			}
			else if(newP instanceof NinjaKnifePowerUp)
			{
				newP.setCurrentAnimation("knife");
			}
			else if(newP instanceof NinjaShieldPowerUp)
			{
				newP.setCurrentAnimation("shield");
			}
			else if(newP instanceof NinjaThunderPowerUp)
			{
				// A pooled thunder drawn while one is in progress is replaced by a new coin or
				// knife, with equal chance.
				if(thunderInProgress)
				{
					if(rand.nextBoolean())
					{
						newP = new NinjaCoin(coin);
					}
					else
					{
						newP = new NinjaKnifePowerUp(knife);
					}
				}
				else
				{
					newP.setCurrentAnimation("thunder");
				}
			}
			//power ups will begin past the right end of screen
			newP.setX(2 * ScreenSize.WIDTH + (adjX + i) * ScreenSize.H_UNIT);
			// Every new power-up starts at the top edge with a downward dy of one vertical unit.
			newP.setY(ScreenSize.HEIGHT);
			newP.setDY(-ScreenSize.V_UNIT);
			powerUps.add(newP);
		}
	}
}
