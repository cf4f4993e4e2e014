package com.mileren.kim.app.house.floor_tales

import com.mileren.kim.app.house.floor_playground.PlaygroundFloorFragment

/** The floor of the tales world of Unity; it has no layout of its own and shows the playground's. */
class TalesFloorFragment : PlaygroundFloorFragment()
