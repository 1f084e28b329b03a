package com.example.cityskater.game;

import com.example.cityskater.objects.MovingCoin;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of MovingCoin sprites so coins can be reused instead of created each pickup; every coin it
 * allocates holds a reference back to this pool.
 */
public class CoinPool extends GenericPool<MovingCoin> {
	private ITextureRegion coinRegion;
	private VertexBufferObjectManager vbom;

	public CoinPool(ITextureRegion coinRegion,VertexBufferObjectManager vbom) {
		this.coinRegion=coinRegion;
		this.vbom = vbom;
	}

	@Override
	protected MovingCoin onAllocatePoolItem() {
		return new MovingCoin(0, 0, coinRegion,vbom,this);
	}
	
	
	/**
	 * When obtaining the item from pool by this, method, you can assume that its state is ready to be used again.
	 */
	@Override
	public synchronized MovingCoin obtainPoolItem() {
		// Undo what onHandleRecycleItem did, so a recycled coin is drawn and updated again.
		MovingCoin coin = super.obtainPoolItem();
		coin.setVisible(true);
		coin.setIgnoreUpdate(false);
		return coin;
	}

	@Override
	protected void onHandleRecycleItem(final MovingCoin coin) {
		/* Note if you override this method and do any modifications, be sure to call this super implementation, unless you really know what you are doing. */
		super.onHandleRecycleItem(coin);
		
		// Hide and freeze the coin while it sits in the pool; obtainPoolItem reverses both.
		coin.setVisible(false);
		coin.setIgnoreUpdate(true);
	}
}
