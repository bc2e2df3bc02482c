/*
 * Pools barrels copied from one template and places a wave of them at twice the screen width and
 * beyond. Each barrel starts at y ScreenSize.HEIGHT and moves with a dY of minus V_UNIT.
 * addBarrels fills the caller's list up to five barrels.
 */
package game.barrels;

import elneZo.elements.ScreenSize;
import elneZo.support.ObjectPool;

import game.support.NinjaProgressTracker;

import java.util.List;
import java.util.Random;

public class NinjaBarrelDispatcher extends ObjectPool<NinjaBarrel> {
	
	private NinjaBarrel barrel;
	private Random rand;
	private static int MAX_BARRELS = 5;
	
	public NinjaBarrelDispatcher(NinjaBarrel barrel) {
		this.barrel = barrel;
		this.rand = new Random();
	}
	
	@Override
	protected NinjaBarrel create() {
		return new NinjaBarrel(barrel);
	}
	
	/**
	 * Adds barrels in the list, if less than MAX_BARRELS  
	 * @param list the list to add barrels in
	 */
	public void addBarrels(List<NinjaBarrel> list) {
		if(NinjaProgressTracker.getInstance().getStopCoinDispatch()) return;
		
		int barrels = MAX_BARRELS - list.size();
		if(barrels <= 0) return;
		
		// One random offset, from 0 to 4, shifts the whole wave, and the barrels are spaced 5
		// H_UNIT apart; e.g. an offset of 2 puts three barrels at 10, 15 and 20 H_UNIT past twice
		// the screen width.
		int random = rand.nextInt(5);
		for(int i = 0; i < barrels; i++) {
			NinjaBarrel b = checkOut();
			b.resetCurrentAnimation();
			b.setCurrentAnimation("barrel");
			b.setX(ScreenSize.WIDTH * 2 + (random + i) *5 *ScreenSize.H_UNIT);
			b.setY(ScreenSize.HEIGHT);
			b.setDY(- ScreenSize.V_UNIT);
			list.add(b);
		}
	}

}
