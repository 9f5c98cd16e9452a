/*
 * Animates five birds that fly from the left edge to the right edge, climbing to the top band and
 * looping forever with randomised timing. The four bird bitmaps are loaded once and shared by
 * every bird. The inner BirdSprite reads the outer fields birdMinY, yDis, flyOutY and random, so
 * these are set before the birds are created and told to fly.
 */
package com.fennelin.ls.theme.totoroforest.sprites;

import android.content.Context;
import android.graphics.Bitmap;

import com.fennelin.ls.theme.totoroforest.R;
import com.fennelin.theme.graphic.engine.actions.base.CCRepeatForever;
import com.fennelin.theme.graphic.engine.actions.instant.CCPlace;
import com.fennelin.theme.graphic.engine.actions.interval.CCDelayTime;
import com.fennelin.theme.graphic.engine.actions.interval.CCFrameTo;
import com.fennelin.theme.graphic.engine.actions.interval.CCMoveTo;
import com.fennelin.theme.graphic.engine.actions.interval.CCSequence;
import com.fennelin.theme.graphic.engine.nodes.CCNode;
import com.fennelin.theme.graphic.engine.nodes.FrameSprite;
import com.fennelin.theme.graphic.engine.types.CGPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BirdGroupSprite extends CCNode {
    private float birdMinY;
    private float yDis;
    private float flyOutY;
    private Random random;

    public BirdGroupSprite(Context context) {
        super(context);
        List<Bitmap> birdBitmaps = new ArrayList<>();
        // Walks the ids from bird1 to bird4, which are consecutive in R, giving four frames.
        for (int id = R.drawable.totoro_forest_bird1; id <= R.drawable.totoro_forest_bird4; ++id) {
            birdBitmaps.add(getBitmap(id));
        }
        birdMinY = getDimenSize(593);
        yDis = getDimenSize(69);
        flyOutY = getDimenSize(100);
        random = new Random();
        for (int i = 0; i < 5; ++i) {
            BirdSprite birdSprite = new BirdSprite(context, birdBitmaps);
            birdSprite.fly();
            addChild(birdSprite);
        }
    }

    class BirdSprite extends FrameSprite {
        public BirdSprite(Context context, List<Bitmap> bitmapList) {
            super(context, bitmapList);
        }

        public void fly() {
            // Each bird starts one bird width off the left edge, at a y in [birdMinY, birdMinY +
            // yDis).
            setStartPosition(-contentSize_.width, birdMinY + random.nextFloat() * yDis);
            // Each loop waits 0–2 s, moves over 10–15 s to the right edge at a y in [0, flyOutY),
            // then jumps back to the start. For example, a random value of 0.5 gives a 1 s delay
            // and a 12.5 s flight.
            CCSequence sequence = CCSequence.actions(
                    CCDelayTime.action(random.nextFloat() * 2),
                    CCMoveTo.action(10 + random.nextFloat() * 5, CGPoint.ccp(dm.widthPixels, flyOutY * random.nextFloat())),
                    CCPlace.action(startPosition_));
            runAction(CCRepeatForever.action(sequence));
            // The wing flap runs separately from the flight, cycling frames 0 to last every
            // 0.2–1.0 s.
            CCFrameTo ccFrameTo = CCFrameTo.action(0.8f * random.nextFloat() + 0.2f, 0, getLastFrameIdx());
            runAction(CCRepeatForever.action(ccFrameTo));
        }
    }
}
