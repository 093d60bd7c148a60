/**
 * Moves the background offsets cycleX and cycleY in step with the screen's scroll flags, by
 * sDiv(3) per call, wrapping at 320 and 200.
 */
public class TMyCycle extends TCycle
{

    TMyCycle(int frequency, int amplitude)
    {
        super(frequency, amplitude);

    }

    public void cycleMove()
    {
        // SStandstill freezes the background, SOnlyLeftRight moves it sideways only, and SLeft
        // also scrolls it left by scrollSpeed each call.
        if (SuperBob.s.info.background.scroll.value != TBackgroundDir.SStandstill)
        {
            if (SuperBob.s.cScreenRight)
            {
                cycleX = (cycleX + SuperBob.s.sDiv(3)) % 320;
            }

            if (SuperBob.s.cScreenLeft)
            {
                // Adding 320 before % keeps the result non-negative: cycleX 1 moving left by 3
                // gives (1 + 320 - 3) % 320 = 318.
                cycleX = (cycleX + 320 - SuperBob.s.sDiv(3)) % 320;
            }

            if (SuperBob.s.cScreenUp &&
                    SuperBob.s.info.background.scroll.value != TBackgroundDir.SOnlyLeftRight)
            {
                // Vertical moves wrap at 200 the same way.
                cycleY = (cycleY + 200 - SuperBob.s.sDiv(3)) % 200;
            }

            if (SuperBob.s.cScreenDown &&
                    SuperBob.s.info.background.scroll.value != TBackgroundDir.SOnlyLeftRight)
            {
                cycleY = (cycleY + SuperBob.s.sDiv(3)) % 200;
            }

            if (SuperBob.s.info.background.scroll.value == TBackgroundDir.SLeft)
            {
                cycleX = (cycleX + SuperBob.s.info.background.scrollSpeed) % 320;
            }

        }
    }
}
